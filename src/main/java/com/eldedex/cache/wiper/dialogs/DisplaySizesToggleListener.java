/*
 * Saves the toggle's state under DisplaySizes in the Settings preferences on every tap, so the
 * value is stored even if the dialog is dismissed without the close button. apply writes to disk
 * asynchronously.
 */
package com.eldedex.cache.wiper.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class DisplaySizesToggleListener implements View.OnClickListener {
final DisplaySizesSettingsDialog dialog;

DisplaySizesToggleListener(DisplaySizesSettingsDialog displaySizesSettingsDialog) {
    this.dialog = displaySizesSettingsDialog;
}

@Override
public final void onClick(View view) {
    this.dialog.displayEnabled = this.dialog.displayToggle.isChecked();
    SharedPreferences.Editor editor = this.dialog.context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
    editor.putBoolean("DisplaySizes", this.dialog.displayEnabled);
    editor.apply();
}
}
