/*
 * Resolves color state lists. From API 23 (M) on it defers to the framework. Below that it checks
 * a per-Context cache, then inflates the resource's XML through ColorStateListInflaterCompat, and
 * falls back to ContextCompat when inflation yields null. The cache maps each Context to a
 * SparseArray keyed by resource id, and each entry keeps the Configuration it was built under so a
 * changed configuration forces re-inflation. Every read and write of the cache holds
 * sColorStateCacheLock.
 */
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

public final class AppCompatResources {
    /**
     * One TypedValue per thread is reused by inflateColorStateList instead of allocating one on
     * each lookup.
     */
    private static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();
    /**
     * Weak keys let a Context's cached lists go once nothing else references that Context.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> sColorStateCaches = new WeakHashMap<>(0);
    private static final Object sColorStateCacheLock = new Object();

    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            return csl;
        }
        // Reached only below API 23 after a cache miss, so each resource is inflated once per
        // Context and configuration.
        csl = inflateColorStateList(context, resId);
        if (csl == null) {
            return ContextCompat.getColorStateList(context, resId);
        }
        // The cache map is shared across threads, so every read and write holds the lock.
        synchronized (sColorStateCacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = sColorStateCaches.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                sColorStateCaches.put(context, entries);
            }
            // The configuration is stored with the list so getCachedColorStateList can tell when
            // the entry has gone stale.
            entries.append(resId, new ColorStateListCacheEntry(csl, context.getResources().getConfiguration()));
        }
        return csl;
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue value = TL_TYPED_VALUE.get();
        if (value == null) {
            value = new TypedValue();
            TL_TYPED_VALUE.set(value);
        }
        // With resolveRefs set to true, a reference to another resource is followed before the
        // type is checked.
        resources.getValue(resId, value, true);
        // Plain color ints have no XML to parse, so null is returned for them.
        if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
            Resources r = context.getResources();
            XmlResourceParser parser = r.getXml(resId);
            try {
                // Any inflation failure is logged and turned into null, which sends the caller to
                // ContextCompat, and the finally block closes the parser on both paths.
                return ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
                return null;
            } finally {
                parser.close();
            }
        }
        return null;
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (sColorStateCacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = sColorStateCaches.get(context);
            if (entries != null) {
                if (entries.size() > 0) {
                    ColorStateListCacheEntry entry = entries.get(resId);
                    if (entry != null) {
                        // After a change such as a rotation the configurations differ, so the
                        // entry is removed and null is returned, which makes the caller inflate
                        // again.
                        if (entry.configuration.equals(context.getResources().getConfiguration())) {
                            return entry.value;
                        }
                        entries.remove(resId);
                    }
                }
            }
            return null;
        }
    }
}
