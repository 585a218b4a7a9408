/*
 * Robolectric tests of CacheWiper's navigation drawer. Picking each list row swaps the page in
 * frame_container and its action-bar title and closes the drawer, while the menu key, back key and
 * home button open and close it. The info buttons on Home show their dialogs under fixed tags.
 * Each test begins with start(), and settle runs the drawer's motion before every open or closed
 * check.
 */
package com.eldedex.cache.wiper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.ListView;

import com.eldedex.cache.wiper.dialogs.InfoDialogOne;
import com.eldedex.cache.wiper.dialogs.InfoDialogTwo;
import com.eldedex.cache.wiper.dialogs.InfoDialogTwoV2;
import com.eldedex.cache.wiper.fragments.AboutFragment;
import com.eldedex.cache.wiper.fragments.HomeFragment;
import com.eldedex.cache.wiper.fragments.ToolsFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class DrawerTest extends AppTest {
	@Test
	public void rowsShowTheirPagesAndCloseTheDrawer() {
		CacheWiper wiper = start();
		DrawerLayout drawer = (DrawerLayout) wiper.findViewById(R.id.drawer_layout);
		ListView list = (ListView) wiper.findViewById(R.id.list_slidermenu);
		String[] titles = {"Home", "Tools", "About"};
		Class<?>[] pages = {HomeFragment.class, ToolsFragment.class, AboutFragment.class};
		// Rows run from 2 down to 0, so every click changes the page, and the loop ends on Home.
		for (int row = 2; row >= 0; row--) {
			drawer.openDrawer(list);
			settle(drawer);
			// While the drawer is open the bar shows app_name, not the current page's title.
			assertEquals(wiper.getString(R.string.app_name), wiper.getActionBar().getTitle());
			shadowOf(list).performItemClick(row);
			settle(drawer);
			assertFalse(drawer.isDrawerOpen(list));
			assertEquals(titles[row], wiper.getActionBar().getTitle());
			assertTrue(pages[row].isInstance(wiper.getFragmentManager().findFragmentById(R.id.frame_container)));
		}
	}

	@Test
	public void keysAndHomeButtonMoveTheDrawer() {
		CacheWiper wiper = start();
		DrawerLayout drawer = (DrawerLayout) wiper.findViewById(R.id.drawer_layout);
		ListView list = (ListView) wiper.findViewById(R.id.list_slidermenu);
		wiper.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(list));
		// Back with the drawer open is consumed to close it, so the activity must not finish.
		assertTrue(wiper.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(list));
		assertFalse(wiper.isFinishing());

		assertTrue(wiper.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(list));
		assertTrue(wiper.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(list));
		// R.id.sizes serves only as an id other than home, which must return false.
		assertFalse(wiper.onOptionsItemSelected(new RoboMenuItem(R.id.sizes)));
	}

	@Test
	public void infoButtonsShowTheirDialogs() {
		CacheWiper wiper = start();
		// Indexes 3 and 4 are children of Home's root view; each tap shows a dialog under its own
		// tag.
		tap(wiper, 3);
		assertTrue(wiper.getSupportFragmentManager().findFragmentByTag("2") instanceof InfoDialogOne);
		tap(wiper, 4);
		assertTrue(wiper.getSupportFragmentManager().findFragmentByTag("3") instanceof InfoDialogTwo);
		// With CacheLOSTDIR set, the same button shows the V2 dialog under tag "4" instead of tag
		// "3".
		prefs("Settings").edit().putBoolean("CacheLOSTDIR", true).commit();
		tap(wiper, 4);
		assertTrue(wiper.getSupportFragmentManager().findFragmentByTag("4") instanceof InfoDialogTwoV2);
	}
}
