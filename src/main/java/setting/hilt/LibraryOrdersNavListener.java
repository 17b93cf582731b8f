/*
 * Moves from the settings screen to the library orders tab on click, passing an empty argument
 * bundle. It first checks that the current destination offers that action, so a second tap after
 * navigating, or a tap from another destination, is ignored rather than failing inside the
 * navigation controller.
 */
package setting.hilt;

import android.os.Bundle;
import android.view.View;

import com.valnodex.R;
import com.valnodex.ui.views.setting.SettingFragment;

import java.util.Arrays;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class LibraryOrdersNavListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LibraryOrdersNavListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
        NavController navController = NavHostFragment.findNavController(this.fragment);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "<this>");
        NavDestination currentEntry = navController.getCurrentDestination();
        // getCurrentDestination is null before a graph is set, which also skips navigation.
        if (currentEntry != null && currentEntry.getAction(R.id.action_settingFragment_to_library_tab_orders) != null) {
            navController.navigate(R.id.action_settingFragment_to_library_tab_orders, bundle);
        }
    }
}
