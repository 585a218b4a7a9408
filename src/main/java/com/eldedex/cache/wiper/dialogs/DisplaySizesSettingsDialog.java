/*
 * Builds the dark settings dialog that toggles the DisplaySizes flag in the Settings preferences.
 * The toggle starts from the saved value, and each tap saves the new value at once through
 * DisplaySizesToggleListener. On close, the dialog checks whether the flag was just switched on,
 * and if so offers a restart.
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

public final class DisplaySizesSettingsDialog extends DialogFragment {
Context context;
Boolean displayEnabled;
ToggleButton displayToggle;
/**
 * Either 0 or 1: the saved flag as it was when the dialog opened. The close listener compares it
 * with the toggle.
 */
int displayMode;

@Override
public final Dialog onCreateDialog(Bundle bundle) {
    this.context = getActivity().getApplicationContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
    View firstView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_settings2, null);
    builder.setView(firstView).setTitle(R.string.dialog_settings_2_title);
    builder.setNegativeButton(R.string.dialog_close_button, new DisplaySizesSettingsDialogListener(this));
    View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_settings2, null);
    builder.setView(view);
    boolean savedSetting = this.context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("DisplaySizes", false);
    // Looked up in the view given last to the builder, which is the one the dialog shows.
    this.displayToggle = (ToggleButton) view.findViewById(R.id.toggleButton2);
    if (!savedSetting) {
        this.displayMode = 0;
        this.displayToggle.setChecked(false);
    }
    if (savedSetting) {
        this.displayMode = 1;
        this.displayToggle.setChecked(true);
    }
    this.displayToggle.setOnClickListener(new DisplaySizesToggleListener(this));
    return builder.create();
}
}
