package com.eldedex.cache.wiper;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * Switches the action bar title with the drawer. onDrawerOpened shows originalTitle and
 * onDrawerClosed shows the current page title, and both refresh the options menu.
 */
final class CacheWiperDrawerToggle extends ActionBarDrawerToggle {

    final CacheWiper wiper;

    CacheWiperDrawerToggle(CacheWiper cacheWiper, Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        wiper = cacheWiper;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        wiper.getActionBar().setTitle(wiper.originalTitle);
        wiper.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        wiper.getActionBar().setTitle(wiper.currentTitle);
        wiper.invalidateOptionsMenu();
    }
}
