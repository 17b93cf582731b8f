/*
 * Turns off the contrast the system enforces on the window's navigation bar; the call exists from
 * Android 10 (API 29).
 */
package app.mainactivity;

import android.view.Window;

public final class NavigationBarHelper {
    public static void disableNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
