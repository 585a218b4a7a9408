/*
 * On close, shows RestartDialog only when the toggle is on but the dialog opened with the flag
 * off, that is, when sizes were just enabled. Switching the flag off, or leaving it unchanged,
 * closes without it.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

final class DisplaySizesSettingsDialogListener implements DialogInterface.OnClickListener {
final DisplaySizesSettingsDialog dialog;

DisplaySizesSettingsDialogListener(DisplaySizesSettingsDialog displaySizesSettingsDialog) {
    this.dialog = displaySizesSettingsDialog;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which) {
    if (this.dialog.displayToggle.isChecked()) {
        if (this.dialog.displayMode == 0) {
            new RestartDialog().show(this.dialog.getFragmentManager(), "7");
        }
    }
}
}
