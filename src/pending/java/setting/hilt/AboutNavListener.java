package setting.hilt;

import android.os.Bundle;
import android.view.View;

import com.valnodex.R;
import com.valnodex.ui.views.setting.SettingFragment;

import java.util.Arrays;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Navigates only if the current destination has the about action, which ignores taps after it has
 * moved away.
 */
public final class AboutNavListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public AboutNavListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = v1.d_2.a(Arrays.copyOf(new vj.m_2[0], 0));
        NavController navController = NavHostFragment.findNavController(this.fragment);
        lk.k_2.e(navController, "<this>");
        NavDestination currentEntry = navController.b.f();
        if (currentEntry != null && currentEntry.e(R.id.action_settingFragment_to_aboutFragment) != null) {
            navController.b(R.id.action_settingFragment_to_aboutFragment, bundle);
        }
    }
}
