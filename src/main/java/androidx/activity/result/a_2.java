package androidx.activity.result;

import ui.splash.KeepOnScreenCondition;

/**
 * App code that the minifier moved into this package.
 */
public final class a_2 {
    /** The default condition: the splash screen is never kept. */
    public static final KeepOnScreenCondition a = () -> false;

    public static StringBuilder i(String s) {
        return new StringBuilder(s);
    }
}
