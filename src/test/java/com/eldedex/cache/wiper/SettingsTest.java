/*
 * Tests the buttons on the Tools and About pages. About opens two profile pages with ACTION_VIEW,
 * the LOST.DIR toggle shows and writes CacheLOSTDIR, and the sizes dialog writes DisplaySizes and
 * asks for a restart only when left on. That restart exits and schedules Splash with AlarmManager,
 * and a missing du offers a store link. startOn opens a drawer row, dialog fetches an AlertDialog
 * by fragment tag, and close taps its negative button.
 */
package com.eldedex.cache.wiper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.eldedex.cache.wiper.Ads.Splash;
import com.eldedex.cache.wiper.dialogs.NoDuErrorDialog;
import com.eldedex.cache.wiper.dialogs.RestartDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class SettingsTest extends AppTest {
	/**
	 * Row 1 is Tools and row 2 About.
	 */
	static CacheWiper startOn(int row) {
		CacheWiper wiper = start();
		shadowOf((ListView) wiper.findViewById(R.id.list_slidermenu)).performItemClick(row);
		shadowOf(getMainLooper()).idle();
		return wiper;
	}

	static AlertDialog dialog(CacheWiper wiper, String tag) {
		return (AlertDialog) ((DialogFragment) wiper.getFragmentManager().findFragmentByTag(tag)).getDialog();
	}

	static void close(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void aboutButtonsOpenTheProfiles() {
		CacheWiper wiper = startOn(2);
		tap(wiper, 0);
		Intent xda = shadowOf(wiper).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, xda.getAction());
		assertEquals("http://forum.example/member.php?u=1000000", xda.getDataString());
		tap(wiper, 1);
		assertEquals("https://social.example/profile/posts", shadowOf(wiper).getNextStartedActivity().getDataString());
	}

	@Test
	public void lostDirToggleShowsAndSavesTheSetting() {
		prefs("Settings").edit().putBoolean("CacheLOSTDIR", true).commit();
		CacheWiper wiper = startOn(1);
		tap(wiper, 0);
		// Tag "5" is the LOST.DIR dialog; its toggle starts from the stored setting.
		ToggleButton toggle = (ToggleButton) dialog(wiper, "5").findViewById(R.id.toggleButton1);
		assertTrue(toggle.isChecked());
		toggle.performClick();
		// Each click writes the new state at once, with no closing or saving step.
		assertFalse(prefs("Settings").getBoolean("CacheLOSTDIR", true));
		toggle.performClick();
		assertTrue(prefs("Settings").getBoolean("CacheLOSTDIR", false));
	}

	@Test
	public void sizesDialogAsksForARestartOnlyWhenTurnedOn() {
		CacheWiper wiper = startOn(1);
		tap(wiper, 1);
		ToggleButton toggle = (ToggleButton) dialog(wiper, "6").findViewById(R.id.toggleButton2);
		toggle.performClick();
		assertTrue(prefs("Settings").getBoolean("DisplaySizes", false));
		// Switched off again before closing, so no restart dialog "7" may appear.
		toggle.performClick();
		close(dialog(wiper, "6"));
		assertNull(wiper.getFragmentManager().findFragmentByTag("7"));

		// Reopened with the setting off, one click turns it on, and closing then shows
		// RestartDialog.
		tap(wiper, 1);
		dialog(wiper, "6").findViewById(R.id.toggleButton2).performClick();
		close(dialog(wiper, "6"));
		assertTrue(wiper.getFragmentManager().findFragmentByTag("7") instanceof RestartDialog);
		// Five seconds of looper time run the delayed restart, which calls System.exit.
		assertTrue(exits(() -> shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))));
		AlarmManager alarms = (AlarmManager) wiper.getSystemService(Context.ALARM_SERVICE);
		// The scheduled alarm's intent must target Splash, so the app starts again from its launch
		// screen.
		Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
	}

	@Test
	public void withoutDuTheStoreLinkIsOffered() throws Exception {
		// An empty directory stands as the system root, so no du is found, and the Tools button
		// shows NoDuErrorDialog.
		File root = Files.createTempDirectory("system").toFile();
		File realRoot = Environment.getRootDirectory();
		ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", root);
		try {
			CacheWiper wiper = startOn(1);
			tap(wiper, 1);
			assertTrue(wiper.getFragmentManager().findFragmentByTag("7") instanceof NoDuErrorDialog);
			dialog(wiper, "7").findViewById(R.id.URL).performClick();
			Intent store = shadowOf(wiper).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertTrue(store.getDataString().contains("id=stericson.busybox"));
		} finally {
			// Restored in finally so later tests see the real root even on failure.
			ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", realRoot);
		}
	}
}
