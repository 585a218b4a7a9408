/*
 * Builds a dark info dialog from the dialog_info1 layout, with a close button that only dismisses
 * it. It extends the support-library DialogFragment, so a support fragment manager must show it.
 */
package com.eldedex.cache.wiper.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.eldedex.cache.wiper.R;

public final class InfoDialogOne extends DialogFragment {
@Override
@SuppressLint({"InflateParams"})
public final Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_info1, null);
    builder.setView(view).setTitle(R.string.dialog_info_1_title);
    builder.setNegativeButton(R.string.dialog_close_button, new InfoDialogOneListener(this));
    return builder.create();
}
}
