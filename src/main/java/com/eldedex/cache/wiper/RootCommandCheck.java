/*
 * Runs on a worker thread at startup and tests root rm on a path. A known error text in the output
 * shows OldRmErrorDialog and stores rmCommandsOk as false. Any other output stores true, which
 * makes CacheWiper skip this test on later launches.
 */
package com.eldedex.cache.wiper;

import android.content.SharedPreferences;

import com.eldedex.cache.wiper.dialogs.OldRmErrorDialog;

import rootshell.lib.core.SuShell;

final class RootCommandCheck implements Runnable {

    final CacheWiper wiper;
    final SharedPreferences.Editor editor;

    RootCommandCheck(CacheWiper cacheWiper, SharedPreferences.Editor editor) {
        wiper = cacheWiper;
        this.editor = editor;
    }

    @Override
    public final void run() {
        // With -f, a working rm prints nothing for a missing path, so only the two listed error
        // texts count as failure.
        String CheckRmString = String.valueOf(SuShell.run("rm -fr /CacheWiperAppTest123"));

        try {
            if (CheckRmString.contains("tmp-mksh: <stdin>[1]: rm: not found") || CheckRmString.contains("rm failed for -fr, No such file or directory")) {
                new OldRmErrorDialog().show(wiper.getFragmentManager(), "1");

                editor.putBoolean("rmCommandsOk", false);
                editor.apply();
            }else {
                editor.putBoolean("rmCommandsOk", true);
                editor.apply();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
