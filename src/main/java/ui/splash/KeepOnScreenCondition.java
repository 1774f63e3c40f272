/*
 * Answers whether the splash screen should keep holding the first frame.
 */
package ui.splash;

public interface KeepOnScreenCondition {
    boolean shouldKeepOnScreen();
}
