/*
 * Stand-in for the support library's non-public colour-state-list cache entry (not served as a
 * public class): the list, and a copy of the configuration it was built under.
 */
package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

final class c {
    final ColorStateList a;
    final Configuration b;

    c(ColorStateList list, Configuration configuration) {
        a = list;
        b = new Configuration(configuration);
    }
}
