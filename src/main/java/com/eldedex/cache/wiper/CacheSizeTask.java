package com.eldedex.cache.wiper;

import android.app.FragmentTransaction;
import android.content.SharedPreferences;

import com.eldedex.cache.wiper.fragments.HomeFragment;

import shell.exec.util.ShellExecutor;

/**
 * Measures the total size of the per-app cache directories and the dalvik cache, stores both as
 * short strings in preferences, then reloads the main screen so it shows them.
 */
final class CacheSizeTask implements Runnable {
final SharedPreferences preferences;
final CacheWiper wiper;

CacheSizeTask(CacheWiper cacheWiper, SharedPreferences sharedPreferences) {
    this.wiper = cacheWiper;
    this.preferences = sharedPreferences;
}

@Override
public final void run() {
    String cacheSize;
    String dalvikSize;
    try {
        // Takes the last line of du -c, which is the grand total, such as "1.2M total"; the full
        // line is kept as the displayed value in this case.
        cacheSize = String.valueOf(ShellExecutor.run("du -csh /data/data/*/cache | tail -n1"));
        dalvikSize = String.valueOf(ShellExecutor.run("du -csh /data/dalvik-cache | tail -n1"));
        // No megabyte figure from du -h: sum the kilobytes and pick a unit ourselves
        if (!cacheSize.contains("M")) {
            // The awk output looks like "5120 k - 5M", so the text after "- " is the size in
            // megabytes.
            String cacheTotals = String.valueOf(ShellExecutor.run("du -sk /data/data/*/cache | awk '{ total = total + $1 } END { print total \" k - \" total/1024 \"M\"}'"));
            String dalvikTotals = String.valueOf(ShellExecutor.run("du -sk /data/dalvik-cache | awk '{ total = total + $1 } END { print total \" k - \" total/1024 \"M\"}'"));
            // Keeps only the whole part of the megabyte figure, so "5.37M" and "5M" give "5".
            String cacheNumber = cacheTotals.split("- ")[1].split("[.M]")[0];
            String dalvikNumber = dalvikTotals.split("- ")[1].split("[.M]")[0];
            String cacheUnit;
            // More than three digits means 1000 MB or more, so the size is shown in gigabytes. For
            // example, 2048000 k gives 2000 MB, which becomes "1.95G".
            if (cacheNumber.length() > 3) {
                String cacheGigabytes = String.valueOf(ShellExecutor.run("du -sk /data/data/*/cache | awk '{ total = total + $1 } END { print total \" k - \" total/1024/1024\"\"}'"))
                        .split("- ")[1];
                // Limits the gigabyte text to four characters, so "1.953125" becomes "1.95".
                cacheNumber = cacheGigabytes.substring(0, Math.min(cacheGigabytes.length(), 4));
                cacheUnit = "G";
            } else {
                cacheUnit = "M";
            }
            // Under one megabyte the whole part is "0", so the raw kilobyte total is shown
            // instead.
            if (cacheNumber.equals("0")) {
                cacheNumber = String.valueOf(ShellExecutor.run("du -sk /data/data/*/cache | awk '{ total = total + $1 } END { print total \"\"}'"));
                cacheUnit = "K";
            }
            String dalvikUnit;
            if (dalvikNumber.length() > 3) {
                String dalvikGigabytes = String.valueOf(ShellExecutor.run("du -sk /data/dalvik-cache | awk '{ total = total + $1 } END { print total \" k - \" total/1024/1024\"\"}'"))
                        .split("- ")[1];
                dalvikNumber = dalvikGigabytes.substring(0, Math.min(dalvikGigabytes.length(), 4));
                dalvikUnit = "G";
            } else {
                dalvikUnit = "M";
            }
            if (dalvikNumber.equals("0")) {
                dalvikNumber = String.valueOf(ShellExecutor.run("du -sk /data/dalvik-cache | awk '{ total = total + $1 } END { print total \"\"}'"));
                dalvikUnit = "K";
            }
            cacheSize = cacheNumber + cacheUnit;
            dalvikSize = dalvikNumber + dalvikUnit;
        }
    } catch (Exception e) {
        cacheSize = "Error";
        dalvikSize = "Error";
    }
    // apply() writes asynchronously, but the in-memory preferences are updated at once, so the new
    // fragment reads the fresh values.
    SharedPreferences.Editor editor = this.preferences.edit();
    editor.putString("Sizes-Cache", cacheSize);
    editor.putString("Sizes-Dalvik", dalvikSize);
    editor.apply();
    // Only a Home page that is still shown is reloaded; another page stays, and Home reads the new
    // sizes when it is opened.
    if (!(this.wiper.getFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment)) {
        return;
    }
    HomeFragment fragment = new HomeFragment();
    // Replaces the whole main fragment so the new sizes are shown. The user may have left the app
    // while du ran, so the commit may come after the activity saved its state.
    FragmentTransaction transaction = this.wiper.getFragmentManager().beginTransaction();
    transaction.replace(R.id.frame_container, fragment);
    transaction.commitAllowingStateLoss();
}
}
