package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * AppCompat's ResourceManagerInternal under its minified names: d() is get() and f is getDrawable.
 */
public final class q0_2 {
    public final ResourceManagerInternal manager;

    private q0_2(ResourceManagerInternal manager) {
        this.manager = manager;
    }

    public static q0_2 d() {
        return new q0_2(ResourceManagerInternal.get());
    }

    public Drawable f(Context context, int id) {
        return manager.getDrawable(context, id);
    }
}
