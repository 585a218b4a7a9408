/*
 * Tests two support-library classes kept in the app's own packages. DrawerArrowDrawable takes its
 * size from its style and draws differently at progress 0 and 1. AppCompatResources parses colour
 * state lists itself below SDK 23 and caches one per configuration.
 */
package com.eldedex.cache.wiper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.support.v7.b.a.AppCompatResources;
import android.support.v7.c.a.DrawerArrowDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The first commit's own copies of support-library classes. */
@RunWith(RobolectricTestRunner.class)
public class SupportCopiesTest {
	/**
	 * A fresh 48 by 48 bitmap for each call, so two results can be compared.
	 */
	static Bitmap draw(DrawerArrowDrawable arrow, float progress) {
		Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		arrow.setBounds(0, 0, 48, 48);
		arrow.progress = progress;
		arrow.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void arrowIsSizedFromItsStyleAndMorphs() {
		Context context = RuntimeEnvironment.getApplication();
		DrawerArrowDrawable arrow = new DrawerArrowDrawable(context);
		// drawableSize is 24dp in the style
		assertEquals(Math.round(24 * context.getResources().getDisplayMetrics().density), arrow.getIntrinsicWidth());
		// Progress 0 draws the bars and 1 the arrow, so the pixels must differ.
		assertFalse(draw(arrow, 0).sameAs(draw(arrow, 1)));
	}

	@Test
	public void colorStateListsBelowSdk23AreParsedAndCachedPerConfiguration() {
		Context context = RuntimeEnvironment.getApplication();
		ColorStateList framework = context.getColorStateList(android.R.color.primary_text_light);
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is forced to 22 to take the pre-23 path, and restored in finally.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
		try {
			ColorStateList parsed = AppCompatResources.getColorStateList(context, android.R.color.primary_text_light);
			// parsed here, not the framework's cached list
			assertNotSame(framework, parsed);
			assertArrayEquals(framework.getStates(), parsed.getStates());
			assertArrayEquals(framework.getColors(), parsed.getColors());
			// A second call with the same configuration returns the cached instance.
			assertSame(parsed, AppCompatResources.getColorStateList(context, android.R.color.primary_text_light));
			// A landscape configuration misses the cache, so a new list is parsed.
			RuntimeEnvironment.setQualifiers("+land");
			assertNotSame(parsed, AppCompatResources.getColorStateList(context, android.R.color.primary_text_light));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}
}
