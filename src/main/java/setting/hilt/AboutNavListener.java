/*
 * Navigates from the settings screen to the about screen on click, passing an empty argument
 * bundle. It moves only when the current destination defines that action, so a repeated tap after
 * navigating, or a tap while another destination is showing, does nothing instead of throwing.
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

public final class AboutNavListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public AboutNavListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
        NavController navController = NavHostFragment.findNavController(this.fragment);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "<this>");
        NavDestination currentEntry = navController.getCurrentDestination();
        if (currentEntry != null && currentEntry.getAction(R.id.action_settingFragment_to_aboutFragment) != null) {
            navController.navigate(R.id.action_settingFragment_to_aboutFragment, bundle);
        }
    }
}
