/*
 * Holds static state for caching ColorStateLists: a per-thread TypedValue slot, a lock object, and
 * a weakly keyed map from a Resources and Theme pair to a SparseArray of Entry by resource id. Key
 * gives that pair value equality; Entry keeps a list with the configuration and theme hash in
 * effect when it was made. Api23 calls the framework's themed lookup.
 */
package res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * The cache of inflated colour state lists, per Resources and theme, then per id.
 */
public final class ResourceCache {
    /**
     * Each thread sees its own slot, which starts null since no initial value is given.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
    public static final Object CACHE_LOCK = new Object();
    /**
     * WeakHashMap holds Key objects weakly and is not synchronized by itself.
     */
    public static final WeakHashMap<Key, SparseArray<Entry>> CACHE = new WeakHashMap<>(0);

    public static final class Key {
        public final Resources resources;
        public final Resources.Theme theme;

        public Key(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key key = (Key) obj;
            // resources must be non-null here; a null theme matches only another null theme.
            return resources.equals(key.resources) && Objects.equals(theme, key.theme);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resources, theme);
        }
    }

    public static final class Entry {
        public final ColorStateList value;
        public final Configuration configuration;
        public final int themeHash;

        public Entry(ColorStateList value, Configuration configuration, Resources.Theme theme) {
            this.value = value;
            // Copied so later changes to the caller's Configuration do not alter what was
            // recorded; a null theme is stored as hash 0.
            this.configuration = new Configuration(configuration);
            this.themeHash = theme == null ? 0 : theme.hashCode();
        }
    }

    public static final class Api23 {
        public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
            return resources.getColorStateList(id, theme);
        }
    }
}
