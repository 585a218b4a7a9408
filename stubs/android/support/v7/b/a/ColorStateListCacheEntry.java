/*
 * Stand-in for the support library's non-public colour-state-list cache entry (not served as a
 * public class): the list, and a copy of the configuration it was built under.
 */
package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

final class ColorStateListCacheEntry {
    final ColorStateList value;
    final Configuration configuration;

    ColorStateListCacheEntry(ColorStateList value, Configuration configuration) {
        this.value = value;
        this.configuration = new Configuration(configuration);
    }
}
