package util;

import android.view.View;
import android.view.ViewGroup;

public final class Extensions {
    /**
     * Finds the view with the id among root's children and their descendants, as view binding does.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
