/*
 * Builds the dark error dialog for a missing du command, titled dialog_error_no_du_title. Its
 * close button only dismisses it, and its URL button opens an app store page through
 * BusyboxLinkListener.
 */
package com.eldedex.cache.wiper.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.eldedex.cache.wiper.R;

public final class NoDuErrorDialog extends DialogFragment {
@Override
public final Dialog onCreateDialog(Bundle bundle) {
    Context applicationContext = getActivity().getApplicationContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
    View firstView = ((LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_error_no_du, null);
    builder.setView(firstView).setTitle(R.string.dialog_error_no_du_title);
    builder.setNegativeButton(R.string.dialog_close_button, new NoDuErrorDialogListener(this));
    View view = ((LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_error_no_du, null);
    // setView keeps only this second view, so the URL button below must be wired in it, not in the
    // first.
    builder.setView(view);
    ((Button) view.findViewById(R.id.URL)).setOnClickListener(new BusyboxLinkListener(this));
    return builder.create();
}
}
