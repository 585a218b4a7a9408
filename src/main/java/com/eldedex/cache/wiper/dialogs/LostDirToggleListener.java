/*
 * Copies the toggle's checked state into the dialog and writes it under CacheLOSTDIR in the
 * Settings preferences on every tap. apply queues the disk write without blocking the UI thread.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class LostDirToggleListener implements View.OnClickListener {
final LostDirSettingsDialog dialog;

LostDirToggleListener(LostDirSettingsDialog lostDirSettingsDialog) {
    this.dialog = lostDirSettingsDialog;
}

@Override
public final void onClick(View view) {
    this.dialog.lostDirEnabled = this.dialog.lostDirToggle.isChecked();
    SharedPreferences.Editor editor = this.dialog.context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
    editor.putBoolean("CacheLOSTDIR", this.dialog.lostDirEnabled);
    editor.apply();
}
}
