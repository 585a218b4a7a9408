/*
 * Shows a splash layout while an interstitial ad loads, then opens the main activity. The ad
 * listener, a 3-second timer task and the pause and resume callbacks all share the paused flag and
 * the timer. Whichever of them acts first decides whether the ad is shown or the app moves
 * straight on.
 */
package com.eldedex.cache.wiper.Ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eldedex.cache.wiper.CacheWiper;
import com.eldedex.cache.wiper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

public class Splash extends Activity {
/**
 * Set by onPause and by the timer task; once it is true, the ad-load callbacks no longer act.
 */
boolean paused = false;
InterstitialAd interstitialAd;
Timer timer;

final void startMain() {
    startActivity(new Intent(this, CacheWiper.class));
    finish();
}

@Override
protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.splash);
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    this.interstitialAd.setAdListener(new SplashAdListener(this));
    this.interstitialAd.loadAd(new AdRequest.Builder().build());
    this.timer = new Timer();
    this.timer.schedule(new SplashTimerTask(this), 3000);
}

@Override
public void onPause() {
    this.timer.cancel();
    this.paused = true;
    super.onPause();
}

@Override
public void onResume() {
    super.onResume();
    if (this.interstitialAd.isLoaded()) {
        this.interstitialAd.show();
    } else if (this.paused) {
        startMain();
    }
}
}
