package extensions;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Navigation from one destination to another that only happens while the first is current, so a
 * second tap (or a late callback) never navigates from a screen already left.
 */
public final class NavigationExtensions {
    public static void navigateSafely(NavController navController, int fromId, int toId, Bundle args) {
        // Null before a graph is set; then nothing navigates.
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == fromId) {
            navController.navigate(toId, args);
        }
    }

    /**
     * Same as navigateSafely: the current-destination check always applies.
     */
    public static void navigate(NavController navController, int fromId, int toId, Bundle args) {
        navigateSafely(navController, fromId, toId, args);
    }
}
