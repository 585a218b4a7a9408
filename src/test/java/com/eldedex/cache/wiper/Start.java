/*
 * Walks the app's start as a launcher would, beginning with Splash. For each activity it idles the
 * main looper, prints its class and action-bar title, every visible non-empty text and the latest
 * toast. It then destroys the activity if it is finishing and builds whichever activity it started
 * next. The loop stops once an activity starts none.
 */
package com.eldedex.cache.wiper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.eldedex.cache.wiper.Ads.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start on its host, Robolectric: starts Splash as a launcher would, follows each
 * activity that the app starts, and prints each screen and toast. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(Splash.class).setup();
		while (controller != null) {
			// One second of looper time lets delayed posts such as timers run before the screen is
			// printed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Activity activity = controller.get();
			System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getActionBar().getTitle());
			print(activity.getWindow().getDecorView());
			if (ShadowToast.getLatestToast() != null) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
				// Reset so each toast is printed once, not again with the next screen.
				ShadowToast.reset();
			}
			// Read before destroy, and only the first started intent is followed.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (activity.isFinishing()) {
				controller.pause().stop().destroy();
			}
			// Built with the intent itself, so its extras reach the next activity.
			controller = next == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
		}
	}

	private static void print(View view) {
		// A GONE view and all its children are skipped, while INVISIBLE views are still printed.
		if (view.getVisibility() == View.GONE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
