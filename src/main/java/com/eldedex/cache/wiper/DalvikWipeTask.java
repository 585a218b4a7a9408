/*
 * Worker started by CacheWiper.Dalvik that empties the Dalvik cache through the root shell and
 * then refreshes the displayed sizes.
 */
package com.eldedex.cache.wiper;

import rootshell.lib.core.SuShell;

final class DalvikWipeTask implements Runnable {

    final CacheWiper wiper;

    DalvikWipeTask(CacheWiper cacheWiper) {
        wiper = cacheWiper;
    }

    @Override
    public final void run() {
        SuShell.run("rm -fr /data/dalvik-cache/*");
        wiper.wipeDisplaySizes();
    }
}
