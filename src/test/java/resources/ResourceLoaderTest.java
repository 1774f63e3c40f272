/*
 * Checks that ResourceLoader caches colour state lists per Resources, theme, configuration and id,
 * passes plain colours through uncached and loads drawables, and that SplashScreenController holds
 * drawing only until its condition first turns false.
 */
package resources;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.ViewTreeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import digital.finger.apps.pk.billdownloaderforke.MainActivity;
import digital.finger.apps.pk.billdownloaderforke.R;
import res.ResourceCache;
import ui.splash.SplashScreenController;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {

    @Test
    public void colorStateListIsCachedPerConfigurationAndTheme() {
        Application app = RuntimeEnvironment.getApplication();
        int selector = androidx.appcompat.R.color.abc_primary_text_material_light;
        ColorStateList first = ResourceLoader.getColorStateList(app, selector);
        assertTrue(first.isStateful());
        // A second call with the same context returns the very same object.
        assertSame(first, ResourceLoader.getColorStateList(app, selector));
        // A ContextThemeWrapper has its own theme, so its Key differs and it gets a separate list.
        assertNotSame(first, ResourceLoader.getColorStateList(new ContextThemeWrapper(app, R.style.Theme_App), selector));

        Resources resources = app.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.fontScale = 2f;
        // Doubling fontScale changes the configuration; the next call inflates a fresh list, which
        // is then reused.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        ColorStateList changed = ResourceLoader.getColorStateList(app, selector);
        assertNotSame(first, changed);
        assertSame(changed, ResourceLoader.getColorStateList(app, selector));

        // A colour int goes to the framework and is not cached.
        int plain = androidx.appcompat.R.color.material_grey_50;
        assertEquals(0xfffafafa, ResourceLoader.getColorStateList(app, plain).getDefaultColor());
        // This key's SparseArray exists from the selector lookups, yet it has no entry for the
        // plain colour's id.
        assertNull(ResourceCache.CACHE.get(new ResourceCache.Key(resources, app.getTheme())).get(plain));
    }

    @Test
    public void drawableComesThroughAppCompat() {
        assertNotNull(ResourceLoader.getDrawable(RuntimeEnvironment.getApplication(), R.drawable.ic_launcher));
    }

    @Test
    public void splashHoldsDrawingWhileConditionKeepsIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SplashScreenController controller = new SplashScreenController(activity);
        assertFalse(controller.keepOnScreenCondition.shouldKeepOnScreen());
        boolean[] keep = {true};
        controller.setKeepOnScreenCondition(() -> keep[0]);
        ViewTreeObserver observer = activity.findViewById(android.R.id.content).getViewTreeObserver();
        // dispatchOnPreDraw returns true when a listener cancels the draw: held while keep is
        // true, released once it turns false, and not held again afterwards.
        assertTrue(observer.dispatchOnPreDraw());
        keep[0] = false;
        assertFalse(observer.dispatchOnPreDraw());
        keep[0] = true;
        assertFalse(observer.dispatchOnPreDraw());
    }
}
