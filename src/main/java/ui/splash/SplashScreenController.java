/*
 * Applies splash-screen theme attributes to an activity and can hold back its first frames.
 * applySplashTheme resolves the splash attributes into one shared TypedValue and ends by switching
 * the activity to the post-splash theme, if one is declared. setKeepOnScreenCondition installs a
 * pre-draw listener on the content view that blocks drawing until the condition returns false and
 * then removes itself.
 */
package ui.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import digital.finger.apps.pk.billdownloaderforke.R;

import java.util.Objects;

public class SplashScreenController {
    public final Activity activity;
    /**
     * The default never keeps the splash, so drawing goes ahead at once unless a condition is set.
     */
    public KeepOnScreenCondition keepOnScreenCondition = () -> false;

    public SplashScreenController(Activity activity) {
        this.activity = activity;
    }

    public void applySplashTheme() {
        TypedValue outTypedValue = new TypedValue();
        Resources.Theme theme = this.activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, outTypedValue, true);
        // Each resolve overwrites the same TypedValue; only the animated icon's resourceId is read
        // before the next call.
        boolean hasSplashAnimatedIcon = theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outTypedValue, true);
        if (hasSplashAnimatedIcon) {
            theme.getDrawable(outTypedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, outTypedValue, true);
        applyPostSplashTheme(theme, outTypedValue);
    }

    public void setKeepOnScreenCondition(KeepOnScreenCondition instance) {
        this.keepOnScreenCondition = instance;
        View vContent = this.activity.findViewById(android.R.id.content);
        // Each call adds another listener, and every listener reads the current field, so the
        // latest condition governs all of them.
        vContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                // Hold back drawing while the condition asks to keep the splash screen
                if (SplashScreenController.this.keepOnScreenCondition.shouldKeepOnScreen()) {
                    // Returning false cancels this draw pass, and the check runs again on the next
                    // pre-draw.
                    return false;
                }
                vContent.getViewTreeObserver().removeOnPreDrawListener(this);
                Objects.requireNonNull(SplashScreenController.this);
                return true;
            }
        });
    }

    public final void applyPostSplashTheme(Resources.Theme theme, TypedValue outTypedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outTypedValue, true)) {
            int themeResId = outTypedValue.resourceId;
            // A resource id of 0 names no theme, so the activity keeps its current one.
            if (themeResId != 0) {
                this.activity.setTheme(themeResId);
            }
        }
    }
}
