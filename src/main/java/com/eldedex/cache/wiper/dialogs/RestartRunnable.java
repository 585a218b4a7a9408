package com.eldedex.cache.wiper.dialogs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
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
    // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 2211996.
    PendingIntent pendingIntent = PendingIntent.getActivity(this.dialog.context, 2211996, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    ((AlarmManager) this.dialog.context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
    System.exit(0);
}
}
