package com.eldedex.cache.wiper.Ads;

import java.util.TimerTask;

/**
 * Fires on the Timer thread and hands the navigation to the UI thread.
 */
final class SplashTimerTask extends TimerTask {
final Splash template;

SplashTimerTask(Splash splash) {
    this.template = splash;
}

@Override
public final void run() {
    // Set first so that a late ad load no longer shows the ad.
    this.template.paused = true;
    this.template.runOnUiThread(new SplashTimerRunnable(this));
}
}
