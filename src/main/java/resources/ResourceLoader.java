/*
 * Resolves a ColorStateList for a context and caches inflated lists in ResourceCache, keyed first
 * by the Resources and Theme pair and then by resource id. A lookup under CACHE_LOCK returns an
 * entry only if its stored configuration and theme hash still match; a stale entry is removed. On
 * a miss, resources that are not plain colors are inflated from XML with the theme and stored.
 * Plain color values and failed inflations fall back to the framework. Drawables are delegated to
 * ResourceManagerInternal.
 */
package resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

import res.ColorStateListInflater;
import res.ResourceCache;

@SuppressLint({"RestrictedAPI"})
public final class ResourceLoader {
    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Because the key pairs the resources with the theme, a context with a different theme
        // gets its own map of entries.
        ResourceCache.Key key = new ResourceCache.Key(resources, theme);
        Object cacheLock = ResourceCache.CACHE_LOCK;
        ColorStateList inflated;
        ColorStateList result;
        // The labeled block lets a valid hit jump past the line that resets result to null.
        lookup: {
            synchronized (cacheLock) {
                SparseArray<ResourceCache.Entry> entries = ResourceCache.CACHE.get(key);
                inflated = null;
                if (entries != null && entries.size() > 0) {
                    ResourceCache.Entry entry = entries.get(id);
                    if (entry != null) {
                        // A cached entry is only valid for the same configuration and theme
                        if (entry.configuration.equals(resources.getConfiguration())
                                && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                            result = entry.value;
                            break lookup;
                        }
                        entries.remove(id);
                    }
                }
                result = null;
            }
        }
        if (result == null) {
            ThreadLocal<TypedValue> threadValue = ResourceCache.TYPED_VALUE;
            // The TypedValue is kept per thread, so concurrent callers never share one, and each
            // thread allocates at most one.
            TypedValue value = threadValue.get();
            if (value == null) {
                value = new TypedValue();
                threadValue.set(value);
            }
            // Passing true resolves references, so type reflects the value the id finally points
            // to.
            resources.getValue(id, value, true);
            int type = value.type;
            // Only non-color values are inflated from XML
            if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = ColorStateListInflater.inflate(resources, xml, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            // Only successful inflations are cached; framework fallbacks are returned without
            // being stored.
            if (inflated != null) {
                synchronized (ResourceCache.CACHE_LOCK) {
                    WeakHashMap<ResourceCache.Key, SparseArray<ResourceCache.Entry>> cache = ResourceCache.CACHE;
                    SparseArray<ResourceCache.Entry> entries = cache.get(key);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        cache.put(key, entries);
                    }
                    entries.append(id, new ResourceCache.Entry(inflated, key.resources.getConfiguration(), theme));
                    result = inflated;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result = ResourceCache.Api23.getColorStateList(resources, id, theme);
            } else {
                result = resources.getColorStateList(id);
            }
        }
        return result;
    }

    public static Drawable getDrawable(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
