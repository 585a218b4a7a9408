/*
 * Tests the hand-off from Splash to CacheWiper. In the first test, Splash finishes and starts
 * CacheWiper exactly once, even through destroy, and that activity opens on Home with a three-row
 * drawer. In the second, a failed ad load that arrives after the timer starts no second activity.
 */
package com.eldedex.cache.wiper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.eldedex.cache.wiper.Ads.Splash;
import com.eldedex.cache.wiper.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTest {
	@Test
	public void splashOpensCacheWiperOnceWithHomeAndDrawer() {
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		shadowOf(getMainLooper()).idle();
		assertTrue(splash.get().isFinishing());
		Intent main = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(CacheWiper.class.getName(), main.getComponent().getClassName());
		splash.pause().stop().destroy();
		// Destroying Splash must not start another activity.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());

		// Built from the captured intent, so CacheWiper gets what Splash sent.
		CacheWiper wiper = Robolectric.buildActivity(CacheWiper.class, main).setup().get();
		shadowOf(getMainLooper()).idle();
		assertTrue(wiper.getFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
		assertEquals("Home", wiper.getActionBar().getTitle());
		ListView drawer = (ListView) wiper.findViewById(R.id.list_slidermenu);
		// The rows are Home, Tools and About, with About at index 2.
		assertEquals(3, drawer.getAdapter().getCount());
		assertEquals("About", ((DrawerItem) drawer.getAdapter().getItem(2)).title);
		// Sizes are off by default, so Home does not show them.
		assertFalse(shown(wiper.findViewById(R.id.sizes)));
	}

	@Test
	public void adFailingAfterTheTimerOpensNoSecondMain() throws Exception {
		// Only create is run, with real waiting, because the ad load finishes off the main thread.
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).create();
		// The three-second timer fires before the failed load reaches the main thread.
		Thread.sleep(3500);
		shadowOf(getMainLooper()).idle();
		// The first call returns the start from the timer; the second must be null, so nothing
		// started twice.
		assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
