/*
 * Builds a dark info dialog from the dialog_info2 layout, titled dialog_info_2_title, with a close
 * button that only dismisses it. It extends the support-library DialogFragment, so a support
 * fragment manager must show it.
 */
package com.eldedex.cache.wiper.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.eldedex.cache.wiper.R;

public final class InfoDialogTwo extends DialogFragment {
@Override
@SuppressLint({"InflateParams"})
public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Context applicationContext = getActivity().getApplicationContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
    View firstView = ((LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_info2, null);
    builder.setView(firstView).setTitle(R.string.dialog_info_2_title);
    builder.setNegativeButton(R.string.dialog_close_button, new InfoDialogTwoListener(this));
    // A second inflation of the same layout; the builder keeps only the view set last, so this one
    // is shown.
    View view = ((LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_info2, null);
    builder.setView(view);
    return builder.create();
}
}
