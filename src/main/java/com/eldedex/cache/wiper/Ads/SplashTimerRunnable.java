package com.eldedex.cache.wiper.Ads;

/**
 * Runs on the UI thread and opens the main activity from the splash.
 */
final class SplashTimerRunnable implements Runnable {
final SplashTimerTask template;

SplashTimerRunnable(SplashTimerTask splashTimerTask) {
    this.template = splashTimerTask;
}

@Override
public final void run() {
    this.template.template.startMain();
}
}
