package com.eldedex.cache.wiper.dialogs;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Writes the toggle state to the "CacheLOSTDIR" entry of the "Settings" preferences on every
 * click.
 */
final class LostDirToggleListener implements View.OnClickListener {
final LostDirSettingsDialog template;

LostDirToggleListener(LostDirSettingsDialog lostDirSettingsDialog) {
    this.template = lostDirSettingsDialog;
}

@Override
public final void onClick(View view) {
    this.template.lostDirEnabled = Boolean.valueOf(this.template.lostDirToggle.isChecked());
    SharedPreferences.Editor edit = this.template.context.getSharedPreferences("Settings", 0).edit();
    edit.putBoolean("CacheLOSTDIR", this.template.lostDirEnabled.booleanValue());
    edit.apply();
}
}
