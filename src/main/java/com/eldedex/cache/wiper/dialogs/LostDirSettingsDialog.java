package com.eldedex.cache.wiper.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ToggleButton;

import com.eldedex.cache.wiper.R;

/**
 * Settings dialog for the CacheLOSTDIR option; the toggle saves its state immediately on each
 * click.
 */
public final class LostDirSettingsDialog extends DialogFragment {
Context context;
Boolean lostDirEnabled;
ToggleButton lostDirToggle;

@Override
public final Dialog onCreateDialog(Bundle bundle) {
    int i = 4;
    this.context = getActivity().getApplicationContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), i);
    View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.dialog_settings1, null);
    builder.setView(inflate).setTitle(R.string.dialog_settings_1_title);
    builder.setNegativeButton(R.string.dialog_close_button, new LostDirSettingsDialogListener(this));
    View inflate2 = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.dialog_settings1, null);
    builder.setView(inflate2);
    // Defaults to off when the setting has never been saved.
    Boolean savedSetting = Boolean.valueOf(this.context.getSharedPreferences("Settings", 0).getBoolean("CacheLOSTDIR", false));
    // The toggle is looked up in the second, visible inflation.
    this.lostDirToggle = (ToggleButton) inflate2.findViewById(R.id.toggleButton1);
    if (!savedSetting.booleanValue()) {
        this.lostDirToggle.setChecked(false);
    }
    if (savedSetting.booleanValue()) {
        this.lostDirToggle.setChecked(true);
    }
    // Saving happens on every toggle click, not on close.
    this.lostDirToggle.setOnClickListener(new LostDirToggleListener(this));
    return builder.create();
}
}
