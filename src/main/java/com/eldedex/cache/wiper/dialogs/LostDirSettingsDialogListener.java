/*
 * Close handler with an empty body; the setting is already saved on each toggle tap, and
 * AlertDialog dismisses itself.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.DialogInterface;

final class LostDirSettingsDialogListener implements DialogInterface.OnClickListener {
final LostDirSettingsDialog dialog;

LostDirSettingsDialogListener(LostDirSettingsDialog lostDirSettingsDialog) {
    this.dialog = lostDirSettingsDialog;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which) {
}
}
