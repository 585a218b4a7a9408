/*
 * Marks the splash paused on the timer's thread, then hands the main-activity start to the UI
 * thread.
 */
package com.eldedex.cache.wiper.Ads;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask {
final Splash splash;

SplashTimerTask(Splash splash) {
    this.splash = splash;
}

@Override
public final void run() {
    this.splash.paused = true;
    this.splash.runOnUiThread(new SplashTimerRunnable(this));
}
}
