/*
 * Builds the dark error dialog for an old rm command. Its only button, through OldRmExitListener,
 * ends the whole process rather than just closing the dialog.
 */
package com.eldedex.cache.wiper.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.eldedex.cache.wiper.R;

public final class OldRmErrorDialog extends DialogFragment {
@Override
public final Dialog onCreateDialog(Bundle bundle) {
    Context applicationContext = getActivity().getApplicationContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
    View firstView = ((LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_error_old_rm, null);
    builder.setView(firstView).setTitle(R.string.dialog_error_old_rm_title);
    builder.setNegativeButton(R.string.dialog_close_button, new OldRmExitListener(this));
    // Inflated again and set last, so this view, not the first one, is what the dialog shows.
    View view = ((LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_error_old_rm, null);
    builder.setView(view);
    return builder.create();
}
}
