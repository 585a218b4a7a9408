/*
 * Main activity: it builds a three-entry navigation drawer that swaps the Home, Tools and About
 * fragments into frame_container, and it provides onClick handlers that run root shell commands.
 * Each root action checks SuShell.isAvailable again, then either starts a worker Runnable on a new
 * thread and shows a toast, or shows the no-root toast. The "Settings" preferences decide whether
 * LOST.DIR is wiped and whether sizes are computed. Until rmCommandsOk is stored as true, each
 * launch checks for root and, with root, lets RootCommandCheck test rm; without root the activity
 * finishes.
 */
package com.eldedex.cache.wiper;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.eldedex.cache.wiper.fragments.AboutFragment;
import com.eldedex.cache.wiper.fragments.HomeFragment;
import com.eldedex.cache.wiper.fragments.ToolsFragment;
import com.eldedex.cache.wiper.dialogs.DisplaySizesSettingsDialog;
import com.eldedex.cache.wiper.dialogs.InfoDialogOne;
import com.eldedex.cache.wiper.dialogs.InfoDialogTwo;
import com.eldedex.cache.wiper.dialogs.InfoDialogTwoV2;
import com.eldedex.cache.wiper.dialogs.LostDirSettingsDialog;
import com.eldedex.cache.wiper.dialogs.NoDuErrorDialog;

import rootshell.lib.core.SuShell;

import java.io.File;
import java.util.ArrayList;

public class CacheWiper extends FragmentActivity {
	/**
	 * originalTitle is shown while the drawer is open and currentTitle after it closes, and
	 * CacheWiperDrawerToggle reads both.
	 */
	CharSequence originalTitle;
	CharSequence currentTitle;
	/**
	 * Holds only the latest root check, since each root action overwrites it.
	 */
	private boolean hasRoot = false;

	private String[] navItemTitles;
	private TypedArray navItemIcons;

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;

	private ArrayList navItems;
	private DrawerAdapter navAdapter;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		currentTitle = originalTitle = getTitle();

		// load slide menu items
		navItemTitles = getResources().getStringArray(R.array.nav_drawer_items);

		// load slide menu icons
		navItemIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		drawerList = (ListView) findViewById(R.id.list_slidermenu);

		navItems = new ArrayList<>();

		// The three entries' indices match displayFragment's positions 0 to 2, so both resource
		// arrays need at least three items.
		navItems.add(new DrawerItem(navItemTitles[0], navItemIcons.getResourceId(0, -1)));
		navItems.add(new DrawerItem(navItemTitles[1], navItemIcons.getResourceId(1, -1)));
		navItems.add(new DrawerItem(navItemTitles[2], navItemIcons.getResourceId(2, -1)));

		// The icon ids have already been copied into the items, so the TypedArray can be released
		// here.
		navItemIcons.recycle();

		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

		navAdapter = new DrawerAdapter(getApplicationContext(), navItems);

		drawerList.setAdapter(navAdapter);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		drawerToggle = new CacheWiperDrawerToggle(this, this, drawerLayout);

		drawerLayout.setDrawerListener(drawerToggle);

		// On re-creation the fragment manager restores the fragment that was shown, so Home is
		// only added on first creation.
		if (savedInstanceState == null) {
			displayFragment(0);
		}

		SharedPreferences Settings = getSharedPreferences("Settings", MODE_PRIVATE);
		Boolean rmCommandsOk = Settings.getBoolean("rmCommandsOk", false);
		SharedPreferences.Editor SettingsEditor = Settings.edit();

		// Once rmCommandsOk has been stored as true, later launches skip both the root check and
		// the rm test.
		if (!rmCommandsOk) {
			hasRoot = SuShell.isAvailable();

			if (hasRoot) {
				// The editor is handed to the worker, which stores the test result and applies it.
				Thread RootCommandCheckThread = new Thread(new RootCommandCheck(this, SettingsEditor));
				RootCommandCheckThread.start();
			}else {
				SettingsEditor.putBoolean("rmCommandsOk", false);
				showNoRootError();
				// Without root the activity closes right after showing the toast.
				finish();
			}
		}
	}

	/**
	 * Maps a drawer position to a fragment, and an unknown position logs an error and leaves the
	 * screen unchanged. Choosing Home also refreshes the displayed sizes.
	 */
	final void displayFragment(int position) {
		Fragment fragment = null;
		switch (position) {
			case 0:
				fragment = new HomeFragment();
				wipeDisplaySizes();
				break;
			case 1:
				fragment = new ToolsFragment();
				break;
			case 2:
				fragment = new AboutFragment();
				break;

			default:
				break;
		}
		if (fragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();

			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);
			// Titles are indexed by the same position, so the title array must be in the same
			// order as the switch.
			setTitle(navItemTitles[position]);
			drawerLayout.closeDrawer(drawerList);
		} else {
			Log.e("MainActivity", "Error in creating fragment");
		}
	}

	/**
	 * Does nothing unless the DisplaySizes setting is true; otherwise it starts CacheSizeTask with
	 * the "DataStore" preferences. Each wipe task calls this after deleting, and it also runs when
	 * Home is shown.
	 */
	final void wipeDisplaySizes () {
		SharedPreferences Settings = getSharedPreferences("Settings", MODE_PRIVATE);
		Boolean DisplaySizes = Settings.getBoolean("DisplaySizes", false);
		SharedPreferences DataStore = getSharedPreferences("DataStore", MODE_PRIVATE);

		if (DisplaySizes) {
			hasRoot = SuShell.isAvailable();

			if (hasRoot) {
				Thread CacheSizeThread = new Thread(new CacheSizeTask(this, DataStore));
				CacheSizeThread.start();
			} else if (!hasRoot) {
				showNoRootError ();
			}
		}
	}

	private void showNoRootError () {
		Toast.makeText(CacheWiper.this, R.string.no_root, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The CacheLOSTDIR setting decides both whether the task wipes LOST.DIR and which toast is
	 * shown.
	 */
	public void Cache (View v) {
		SharedPreferences Settings = getSharedPreferences("Settings", MODE_PRIVATE);
		Boolean CacheLOSTDIR = Settings.getBoolean("CacheLOSTDIR", false);
		hasRoot = SuShell.isAvailable();

		if (hasRoot) {
			Thread CacheWipeThread = new Thread(new CacheWipeTask(this, CacheLOSTDIR));
			// The toast appears as soon as the thread starts, not when the wipe has finished.
			CacheWipeThread.start();

			if (CacheLOSTDIR) {
				Toast.makeText(CacheWiper.this, R.string.ToastCache_v2, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(CacheWiper.this, R.string.ToastCache, Toast.LENGTH_SHORT).show();
			}
		} else {
			showNoRootError();
		}
	}

	/**
	 * Like Cache, but the worker empties the Dalvik cache and one fixed toast is shown.
	 */
	public void Dalvik (View v) {
		hasRoot = SuShell.isAvailable();

		if (hasRoot) {
			Thread DalvikWipeThread = new Thread(new DalvikWipeTask(this));
			DalvikWipeThread.start();

			Toast.makeText(CacheWiper.this, R.string.ToastDalvik, Toast.LENGTH_SHORT).show();
		} else {
			showNoRootError();
		}
	}

	public void Xda (View v) {
		String XdaUrl = "http://forum.example/member.php?u=1000000";

		Uri XdaUri = Uri.parse(XdaUrl);
		Intent XdaIntent = new Intent(Intent.ACTION_VIEW, XdaUri);
		startActivity(XdaIntent);
	}

	public void Gplus (View v) {
		String gPlusUrl = "https://social.example/profile/posts";

		Uri gPlusUri = Uri.parse(gPlusUrl);
		Intent gPlusIntent = new Intent(Intent.ACTION_VIEW, gPlusUri);
		startActivity(gPlusIntent);
	}

	public void Settings_1 (View v){
		new LostDirSettingsDialog().show(getFragmentManager(), "5");
	}

	public void Settings_2 (View v) {
		// The display-sizes setting needs a du binary in the system bin or xbin directory, and
		// without either the error dialog is shown instead.
		if (!new File(Environment.getRootDirectory() + "/bin/du").exists() && !new File(Environment.getRootDirectory() + "/xbin/du").exists()) {
			new NoDuErrorDialog ().show(getFragmentManager(), "7");
		} else {
			new DisplaySizesSettingsDialog().show(getFragmentManager(), "6");
		}
	}

	public void Info_1 (View v) {
		new InfoDialogOne().show(getSupportFragmentManager(), "2");
	}

	public void Info_2 (View v) {
		SharedPreferences Settings = getSharedPreferences("Settings", MODE_PRIVATE);
		Boolean CacheLOSTDIR = Settings.getBoolean("CacheLOSTDIR", false);

		// The info dialog shown matches the current LOST.DIR setting.
		if (!CacheLOSTDIR) {
			new InfoDialogTwo().show(getSupportFragmentManager(), "3");
		} else {
			new InfoDialogTwoV2().show(getSupportFragmentManager(), "4");
		}
	}

	public void Reboot (View v) {
		hasRoot = SuShell.isAvailable();

		if (hasRoot) {
			// Runs on the calling thread, unlike the wipe actions, which use worker threads.
			SuShell.run("reboot");
		} else {
			showNoRootError();
		}
	}

	public void Recovery (View v) {
		hasRoot = SuShell.isAvailable();

		if (hasRoot) {
			SuShell.run("reboot recovery");
		} else {
			showNoRootError();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key opens the drawer and then falls through. Back with the drawer open only
		// closes it and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			drawerLayout.openDrawer(drawerList);
		}
		boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
		boolean result;
		if (drawerOpen && keyCode == KeyEvent.KEYCODE_BACK) {
			drawerLayout.closeDrawer(drawerList);
			result = true;
		}else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Called after restoration so the drawer indicator matches whether the drawer is open.
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// keep the toggle in sync with the new configuration
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void setTitle(CharSequence title) {
		// The title is stored so the drawer toggle can restore it when the drawer closes.
		currentTitle = title;
		getActionBar().setTitle(currentTitle);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// the home button opens or closes the start drawer
		// Other items return false so the framework handles them.
		return drawerToggle.onOptionsItemSelected(item);
	}
}
