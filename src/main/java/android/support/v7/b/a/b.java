package android.support.v7.b.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Color state list loader with a cache per Context, keyed by resource id. An entry is dropped when
 * the configuration it was built under changes.
 */
public final class b {
    private static final ThreadLocal a = new ThreadLocal();
    private static final WeakHashMap b = new WeakHashMap(0);
    private static final Object c = new Object();

    public static ColorStateList a(Context context, int resId) {
        // From API 23 the framework inflates themed color state lists itself.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        }
        ColorStateList csl = c(context, resId);
        if (csl != null) {
            return csl;
        }
        csl = b(context, resId);
        if (csl == null) {
            // Null means inflation was skipped or failed, and the framework loader takes over.
            return ContextCompat.getColorStateList(context, resId);
        }
        // The cache map is shared across threads, so every read and write holds the lock c.
        synchronized (c) {
            SparseArray<c> entries = (SparseArray) b.get(context);
            if (entries == null) {
                entries = new SparseArray();
                b.put(context, entries);
            }
            entries.append(resId, new c(csl, context.getResources().getConfiguration()));
        }
        return csl;
    }

    private static ColorStateList b(Context context, int resId) {
        Resources resources = context.getResources();
        // Each thread reuses one TypedValue rather than allocating one per lookup.
        TypedValue value = (TypedValue) a.get();
        if (value == null) {
            value = new TypedValue();
            a.set(value);
        }
        resources.getValue(resId, value, true);
        // Types 28 to 31 are plain color ints with no XML to parse, so null is returned for them.
        if (value.type < 28 || value.type > 31) {
            Resources r = context.getResources();
            XmlResourceParser parser = r.getXml(resId);
            try {
                return a_2.a(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
                return null;
            } finally {
                parser.close();
            }
        }
        return null;
    }

    private static ColorStateList c(Context context, int resId) {
        synchronized (c) {
            SparseArray<c> entries = (SparseArray) b.get(context);
            if (entries != null) {
                if (entries.size() > 0) {
                    c entry = (c) entries.get(resId);
                    if (entry != null) {
                        // An entry built under another configuration may resolve to other colors.
                        // It is removed so the list is inflated again.
                        if (entry.b.equals(context.getResources().getConfiguration())) {
                            return entry.a;
                        }
                        entries.remove(resId);
                    }
                }
            }
            return null;
        }
    }
}
