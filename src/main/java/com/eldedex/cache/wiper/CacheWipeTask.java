/*
 * Runs on a worker thread started by CacheWiper.Cache and deletes cache directories through the
 * root shell. When clearLostDir is set, it first removes LOST.DIR from the secondary and the
 * primary external storage. It then asks the activity to refresh the displayed sizes.
 */
package com.eldedex.cache.wiper;

import android.os.Environment;

import rootshell.lib.core.SuShell;

import java.io.File;

final class CacheWipeTask implements Runnable {

    final CacheWiper wiper;
    final Boolean clearLostDir;

    CacheWipeTask(CacheWiper cacheWiper, Boolean clearLostDir) {
        wiper = cacheWiper;
        this.clearLostDir = clearLostDir;
    }

    @Override
    public final void run() {
        if (clearLostDir) {
            // The shell expansion keeps SECONDARY_STORAGE only up to its first colon, which is the
            // first listed path.
            String Command = "echo ${SECONDARY_STORAGE%%:*}";
            String SecStorageString = String.valueOf(SuShell.run(Command));
            // Brackets are stripped from the result's string form so it can be used as a path
            // prefix.
            String SecStorageRoot = SecStorageString.replace("[", "");
            SecStorageRoot = SecStorageRoot.replace("]", "");

            // When either LOST.DIR exists, both locations are removed.
            if (new File(SecStorageRoot + "/LOST.DIR").exists() || new File(Environment.getExternalStorageDirectory() + "/LOST.DIR").exists()) {
                SuShell.run("rm -fr " + SecStorageRoot + "/LOST.DIR");
                SuShell.run("rm -fr " + Environment.getExternalStorageDirectory() + "/LOST.DIR");
            }
        }
        SuShell.run("rm -fr /cache");
        SuShell.run("rm -fr /data/data/*/cache/*");
        SuShell.run("rm -fr /data/local/tmp/*");
        wiper.wipeDisplaySizes();
    }
}
