package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

/**
 * On close, requests a restart only when the option went from off to on during this dialog.
 */
final class DisplaySizesSettingsDialogListener implements DialogInterface.OnClickListener {
final DisplaySizesSettingsDialog template;

DisplaySizesSettingsDialogListener(DisplaySizesSettingsDialog displaySizesSettingsDialog) {
    this.template = displaySizesSettingsDialog;
}

@Override
public final void onClick(DialogInterface dialogInterface, int i) {
    if (this.template.displayToggle.isChecked()) {
        if (this.template.displayMode == 0) {
            // Turning the option off, or leaving it unchanged, needs no restart.
            new RestartDialog().show(this.template.getFragmentManager(), "7");
        }
    }
}
}
