package com.eldedex.cache.wiper.dialogs;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Writes the toggle state to the "DisplaySizes" entry of the "Settings" preferences on every
 * click.
 */
final class DisplaySizesToggleListener implements View.OnClickListener {
final DisplaySizesSettingsDialog template;

DisplaySizesToggleListener(DisplaySizesSettingsDialog displaySizesSettingsDialog) {
    this.template = displaySizesSettingsDialog;
}

@Override
public final void onClick(View view) {
    this.template.displayEnabled = Boolean.valueOf(this.template.displayToggle.isChecked());
    SharedPreferences.Editor edit = this.template.context.getSharedPreferences("Settings", 0).edit();
    edit.putBoolean("DisplaySizes", this.template.displayEnabled.booleanValue());
    edit.apply();
}
}
