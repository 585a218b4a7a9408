/*
 * Tests the root-shell paths against the su command named by the rootshell.su property, which
 * AppTest restores after each test. Covered are the first-start rm probe, the error dialog and
 * exit when rm reports a failure, and the toast and finish without su. Also covered are the cache
 * and dalvik wipes on real files, du sizes on Home, the size task's reload only while Home shows,
 * and reboot and recovery. touch creates the files at absolute paths, and await polls for the
 * background results.
 */
package com.eldedex.cache.wiper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.eldedex.cache.wiper.fragments.ToolsFragment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RootTest extends AppTest {
	/**
	 * Creates missing parent directories and writes that many zero bytes, returning the file so
	 * tests can check that it exists.
	 */
	static File touch(String path, int bytes) throws Exception {
		File file = new File(path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new byte[bytes]);
		return file;
	}

	@Test
	public void firstStartProbeStoresAWorkingRm() throws Exception {
		// No rmCommandsOk is preset, so the first-start probe runs; await polls until it stores
		// true.
		Robolectric.buildActivity(CacheWiper.class).setup();
		await(() -> prefs("Settings").getBoolean("rmCommandsOk", false));
	}

	@Test
	public void oldRmShowsTheErrorDialogWhoseButtonExits() throws Exception {
		Path bin = Files.createTempDirectory("oldrm");
		// The rm script only prints a failure line, and the su script puts this directory first on
		// PATH before running the configured su, so the probe sees that output.
		Files.write(bin.resolve("rm"), "#!/bin/sh\necho 'rm failed for -fr, No such file or directory'\n".getBytes());
		Files.write(bin.resolve("su"), ("#!/bin/sh\nPATH=" + bin + ":$PATH exec " + SU + " \"$@\"\n").getBytes());
		// Both scripts need the execute bit to run as commands.
		bin.resolve("rm").toFile().setExecutable(true);
		bin.resolve("su").toFile().setExecutable(true);
		System.setProperty("rootshell.su", bin.resolve("su").toString());
		CacheWiper wiper = Robolectric.buildActivity(CacheWiper.class).setup().get();
		// The probe runs in the background, so the test waits for error dialog "1" to appear.
		await(() -> wiper.getFragmentManager().findFragmentByTag("1") != null);
		// The default is true, so false proves the probe stored a failure.
		assertFalse(prefs("Settings").getBoolean("rmCommandsOk", true));
		AlertDialog dialog = (AlertDialog) ((DialogFragment) wiper.getFragmentManager().findFragmentByTag("1")).getDialog();
		// The negative button must call System.exit, which exits traps.
		assertTrue(exits(() -> {
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(getMainLooper()).idle();
		}));
	}

	@Test
	public void withoutRootTheAppToastsAndFinishes() {
		// With no su property the app finds no root.
		System.clearProperty("rootshell.su");
		CacheWiper wiper = Robolectric.buildActivity(CacheWiper.class).setup().get();
		assertEquals(wiper.getString(R.string.no_root), ShadowToast.getTextOfLatestToast());
		assertTrue(wiper.isFinishing());
	}

	@Test
	public void cacheWipeRemovesCachesAndLostDirOnlyWhenSet() throws Exception {
		// One file in each of the three cache directories that the wipe must empty.
		List<File> caches = Arrays.asList(touch("/data/data/com.eldedex.test/cache/a", 1), touch("/data/local/tmp/a", 1), touch("/cache/a", 1));
		// LOST.DIR on external storage is removed only when CacheLOSTDIR is set.
		File lostDir = touch(Environment.getExternalStorageDirectory() + "/LOST.DIR/a", 1);
		CacheWiper wiper = start();
		tap(wiper, 1);
		assertEquals(wiper.getString(R.string.ToastCache), ShadowToast.getTextOfLatestToast());
		await(() -> caches.stream().noneMatch(File::exists));
		assertTrue(lostDir.exists());

		// Recreates a file so the second wipe has a cache entry to remove.
		touch("/cache/a", 1);
		prefs("Settings").edit().putBoolean("CacheLOSTDIR", true).commit();
		tap(wiper, 1);
		assertEquals(wiper.getString(R.string.ToastCache_v2), ShadowToast.getTextOfLatestToast());
		await(() -> !lostDir.exists() && caches.stream().noneMatch(File::exists));
	}

	@Test
	public void dalvikWipeEmptiesTheDalvikCache() throws Exception {
		File odex = touch("/data/dalvik-cache/a", 1);
		CacheWiper wiper = start();
		tap(wiper, 2);
		assertEquals(wiper.getString(R.string.ToastDalvik), ShadowToast.getTextOfLatestToast());
		await(() -> !odex.exists());
	}

	@Test
	public void homeShowsTheSizesThatDuGave() throws Exception {
		// 100 KiB and 20 KiB of data; du's totals can be larger, so the checks accept 100–199K and
		// 20–99K.
		touch("/data/data/com.eldedex.test/cache/a", 100 * 1024);
		touch("/data/dalvik-cache/a", 20 * 1024);
		prefs("Settings").edit().putBoolean("DisplaySizes", true).commit();
		CacheWiper wiper = start();
		TextView sizes = (TextView) wiper.findViewById(R.id.sizes);
		// The text gains a K value followed by a line break only after the task has filled it in.
		await(() -> sizes.getText().toString().contains("K\n"));
		String cache = prefs("DataStore").getString("Sizes-Cache", null);
		String dalvik = prefs("DataStore").getString("Sizes-Dalvik", null);
		// Under a megabyte, du's kilobyte total is shown.
		assertTrue(cache, cache.matches("1[0-9][0-9]K"));
		assertTrue(dalvik, dalvik.matches("[2-9][0-9]K"));
		assertEquals(wiper.getString(R.string.sizes, cache, dalvik), sizes.getText().toString());
		assertTrue(shown(sizes));
	}

	@Test
	public void sizesReloadHomeOnlyWhileItIsShown() throws Exception {
		// Preset so no first-start probe runs in this test.
		prefs("Settings").edit().putBoolean("rmCommandsOk", true).commit();
		ActivityController<CacheWiper> controller = Robolectric.buildActivity(CacheWiper.class).setup();
		CacheWiper wiper = controller.get();
		// The user opened Tools while du ran.
		wiper.displayFragment(1);
		shadowOf(getMainLooper()).idle();
		// Run on the test thread to completion; with Tools shown, Home must not be reloaded, so
		// Tools stays.
		new CacheSizeTask(wiper, prefs("DataStore")).run();
		shadowOf(getMainLooper()).idle();
		assertTrue(wiper.getFragmentManager().findFragmentById(R.id.frame_container) instanceof ToolsFragment);
		// The user left the app, on Home, while du ran.
		wiper.displayFragment(0);
		shadowOf(getMainLooper()).idle();
		// The test passes only if this run throws nothing after the state is saved, when fragment
		// commits are no longer allowed.
		controller.pause().stop().saveInstanceState(new Bundle());
		new CacheSizeTask(wiper, prefs("DataStore")).run();
	}

	@Test
	public void rebootAndRecoveryGoThroughSu() throws Exception {
		// The configured su appends reboot commands to this log; deleting it first leaves only
		// this test's lines.
		File log = new File(System.getenv().getOrDefault("TMPDIR", "/tmp"), "su-stand-in-reboots.log");
		log.delete();
		CacheWiper wiper = start();
		wiper.Reboot(null);
		wiper.Recovery(null);
		// One line per call, in call order: reboot, then reboot recovery.
		assertEquals(Arrays.asList("device stand-in: reboot", "device stand-in: reboot recovery"), Files.readAllLines(log.toPath()));
		// Without the property, the next Reboot shows the no_root toast instead.
		System.clearProperty("rootshell.su");
		wiper.Reboot(null);
		assertEquals(wiper.getString(R.string.no_root), ShadowToast.getTextOfLatestToast());
	}
}
