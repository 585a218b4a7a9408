package com.eldedex.cache.wiper.dialogs;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Writes the toggle state to the "DisplaySizes" entry of the "Settings" preferences on every
 * click.
 */
final class DisplaySizesToggleListener implements View.OnClickListener {
final DisplaySizesSettingsDialog dialog;

DisplaySizesToggleListener(DisplaySizesSettingsDialog displaySizesSettingsDialog) {
    this.dialog = displaySizesSettingsDialog;
}

@Override
public final void onClick(View view) {
    this.dialog.displayEnabled = Boolean.valueOf(this.dialog.displayToggle.isChecked());
    SharedPreferences.Editor edit = this.dialog.context.getSharedPreferences("Settings", 0).edit();
    edit.putBoolean("DisplaySizes", this.dialog.displayEnabled.booleanValue());
    edit.apply();
}
}
