package com.eldedex.cache.wiper.Ads;

import com.google.android.gms.ads.AdListener;

/**
 * Reacts to the splash interstitial's load result.
 */
final class SplashAdListener extends AdListener {
final Splash splash;

SplashAdListener(Splash splash) {
    this.splash = splash;
}

@Override
public final void onAdLoaded() {
    // The ad is only shown while the splash is still waiting; a pause or an elapsed timer sets
    // paused.
    if (!this.splash.paused) {
        this.splash.timer.cancel();
        this.splash.interstitialAd.show();
    }
}

@Override
public final void onAdFailedToLoad(int errorCode) {
    // A failed load opens the main activity at once, unless a pause or the timer already moved on.
    if (!this.splash.paused) {
        this.splash.startMain();
    }
}
}
