package settings;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.valnodex.R;
import com.valnodex.ui.views.setting.SettingFragment;

/**
 * The devices row of the settings screen: opens the devices screen while the settings screen is
 * the current destination (a second tap during the transition is dropped). The settings screen
 * passes kind 0, the only kind it has.
 */
public final class DevicesNavListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int kind;

    public DevicesNavListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = NavHostFragment.findNavController(this.fragment);
        NavDestination current = navController.getCurrentDestination();
        // Once the first tap has navigated, the devices screen is current, so a second tap during
        // the transition does nothing.
        if (current != null && current.getId() == R.id.settingFragment) {
            // navigate throws IllegalArgumentException when this id cannot be reached from the
            // settings screen.
            navController.navigate(R.id.settingDevice);
        }
    }
}
