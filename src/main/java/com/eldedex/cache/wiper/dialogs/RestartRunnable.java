package com.eldedex.cache.wiper.dialogs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.eldedex.cache.wiper.Ads.Splash;

/**
 * Restarts the app by scheduling the splash screen and then killing the process.
 */
final class RestartRunnable implements Runnable {
final RestartDialog dialog;

RestartRunnable(RestartDialog restartDialog) {
    this.dialog = restartDialog;
}

@Override
public final void run() {
    // Schedule the splash screen to open again shortly, then end the process
    Intent intent = new Intent(this.dialog.context, Splash.class);
    // Flag 268435456 is FLAG_CANCEL_CURRENT, so any earlier pending intent with request code
    // 2211996 is replaced.
    PendingIntent activity = PendingIntent.getActivity(this.dialog.context, 2211996, intent, 268435456);
    ((AlarmManager) this.dialog.context.getSystemService("alarm")).set(1, System.currentTimeMillis() + 100, activity);
    System.exit(0);
}
}
