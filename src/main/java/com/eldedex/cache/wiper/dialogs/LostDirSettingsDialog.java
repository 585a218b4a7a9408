/*
 * Builds the dark settings dialog for the CacheLOSTDIR flag in the Settings preferences. The
 * toggle is set from the saved value, which defaults to false. LostDirToggleListener saves each
 * tap straight away, so closing has nothing left to do.
 */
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

public final class LostDirSettingsDialog extends DialogFragment {
Context context;
/**
 * Last value written by the toggle listener; null until the first tap.
 */
Boolean lostDirEnabled;
ToggleButton lostDirToggle;

@Override
public final Dialog onCreateDialog(Bundle bundle) {
    this.context = getActivity().getApplicationContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
    View firstView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_settings1, null);
    builder.setView(firstView).setTitle(R.string.dialog_settings_1_title);
    builder.setNegativeButton(R.string.dialog_close_button, new LostDirSettingsDialogListener(this));
    View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_settings1, null);
    builder.setView(view);
    boolean savedSetting = this.context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("CacheLOSTDIR", false);
    // Found in the view handed to the builder last, which replaces the first and is the one on
    // screen.
    this.lostDirToggle = (ToggleButton) view.findViewById(R.id.toggleButton1);
    if (!savedSetting) {
        this.lostDirToggle.setChecked(false);
    }
    if (savedSetting) {
        this.lostDirToggle.setChecked(true);
    }
    this.lostDirToggle.setOnClickListener(new LostDirToggleListener(this));
    return builder.create();
}
}
