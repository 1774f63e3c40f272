package navigation;

import androidx.navigation.NavDirections;

/**
 * A navigation action with its id and arguments.
 */
public interface NavigationAction extends NavDirections {
}
