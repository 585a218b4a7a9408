/*
 * Runs on the UI thread and opens the main activity when the splash timer fires.
 */
package com.eldedex.cache.wiper.Ads;

final class SplashTimerRunnable implements Runnable {
final SplashTimerTask timerTask;

SplashTimerRunnable(SplashTimerTask splashTimerTask) {
    this.timerTask = splashTimerTask;
}

@Override
public final void run() {
    this.timerTask.splash.startMain();
}
}
