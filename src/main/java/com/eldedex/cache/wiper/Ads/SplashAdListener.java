package com.eldedex.cache.wiper.Ads;

import com.google.android.gms.ads.AdListener;

/**
 * Reacts to the splash interstitial's load result.
 */
final class SplashAdListener extends AdListener {
final Splash template;

SplashAdListener(Splash splash) {
    this.template = splash;
}

@Override
public final void a() {
    // The ad is only shown while the splash is still waiting; a pause or an elapsed timer sets
    // paused.
    if (!this.template.paused) {
        this.template.timer.cancel();
        this.template.interstitialAd.a();
    }
}

@Override
public final void onAdFailedToLoad(int i) {
    // A failed load opens the main activity at once, unless a pause or the timer already moved on.
    if (!this.template.paused) {
        this.template.startMain();
    }
}
}
