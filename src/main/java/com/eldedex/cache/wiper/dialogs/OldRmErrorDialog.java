package com.eldedex.cache.wiper.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.eldedex.cache.wiper.R;

/**
 * Error dialog whose close button ends the whole process.
 */
public final class OldRmErrorDialog extends DialogFragment {
@Override
public final Dialog onCreateDialog(Bundle bundle) {
    int i = 4;
    Context applicationContext = getActivity().getApplicationContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), i);
    View inflate = ((LayoutInflater) applicationContext.getSystemService("layout_inflater")).inflate(R.layout.dialog_error_old_rm, null);
    builder.setView(inflate).setTitle(R.string.dialog_error_old_rm_title);
    builder.setNegativeButton(R.string.dialog_close_button, new OldRmExitListener(this));
    // This second inflation replaces the first view given to the builder.
    View inflate2 = ((LayoutInflater) applicationContext.getSystemService("layout_inflater")).inflate(R.layout.dialog_error_old_rm, null);
    builder.setView(inflate2);
    return builder.create();
}
}
