package com.eldedex.cache.wiper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app on Robolectric with the su stand-in that surefire names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Read once at class load, and restored after each test because tests clear or replace it. It
	 * must be set at load, because System.setProperty rejects null.
	 */
	static final String SU = System.getProperty("rootshell.su");

	@After
	public void restoreSu() {
		System.setProperty("rootshell.su", SU);
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	/** Starts CacheWiper as on a later start, after the first-start probe stored rmCommandsOk. */
	static CacheWiper start() {
		// rmCommandsOk true skips the first-start probe.
		prefs("Settings").edit().putBoolean("rmCommandsOk", true).commit();
		CacheWiper wiper = Robolectric.buildActivity(CacheWiper.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return wiper;
	}

	/** Waits for the app's background threads, running what they post to the main thread. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 20 ms, about ten seconds. The final assert fails the test on
		// timeout.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Lets the drawer finish moving: Robolectric never draws, so its scroller is run by hand. */
	static void settle(DrawerLayout drawer) {
		// Advances the main looper clock by a second so the drawer's animation time passes.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawer.computeScroll();
		shadowOf(getMainLooper()).idle();
	}

	/** Taps the view at this index of the page shown in frame_container. */
	static void tap(CacheWiper wiper, int index) {
		// The index counts the direct children of the page's root view.
		ViewGroup frame = (ViewGroup) wiper.findViewById(R.id.frame_container);
		((ViewGroup) frame.getChildAt(0)).getChildAt(index).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** Runs the action with System.exit trapped; true when the action called it. */
	static boolean exits(Runnable action) {
		// The empty checkPermission allows everything else, so only exit is blocked. The manager
		// is removed again in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return false;
		} catch (SecurityException e) {
			// Any SecurityException from the action counts as an exit.
			return true;
		} finally {
			System.setSecurityManager(null);
		}
	}

	static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}
}
