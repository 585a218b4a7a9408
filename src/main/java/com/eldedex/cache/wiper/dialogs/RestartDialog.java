/*
 * Shows a dark restart notice. When its dialog is built, it posts RestartRunnable to run 5 seconds
 * later on the current thread's looper; the runnable relaunches the splash screen and exits the
 * process.
 */
package com.eldedex.cache.wiper.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.eldedex.cache.wiper.R;

public final class RestartDialog extends DialogFragment {
/**
 * Application context, set in onCreateDialog and read by RestartRunnable to start the splash
 * screen.
 */
Context context;

@Override
public final Dialog onCreateDialog(Bundle bundle) {
    this.context = getActivity().getApplicationContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
    View firstView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_restart, null);
    builder.setView(firstView).setTitle(R.string.dialog_restart_title);
    new Handler().postDelayed(new RestartRunnable(this), 5000);
    View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_restart, null);
    builder.setView(view);
    return builder.create();
}
}
