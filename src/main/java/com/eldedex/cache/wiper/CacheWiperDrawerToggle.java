package com.eldedex.cache.wiper;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

/**
 * Switches the action bar title with the drawer. a shows originalTitle and b shows the current
 * page title, and both refresh the options menu.
 */
final class CacheWiperDrawerToggle extends android.support.v7.app.d {

    final CacheWiper wiper;

    CacheWiperDrawerToggle(CacheWiper cacheWiper, Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout);
        wiper = cacheWiper;
    }

    @Override
    public final void a() {
        wiper.getActionBar().setTitle(wiper.originalTitle);
        wiper.invalidateOptionsMenu();
    }

    @Override
    public final void b() {
        wiper.getActionBar().setTitle(wiper.currentTitle);
        wiper.invalidateOptionsMenu();
    }
}
