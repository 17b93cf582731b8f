package setting.hilt;

import android.os.Bundle;
import android.view.View;

import com.valnodex.R;
import com.valnodex.ui.views.setting.SettingFragment;

import java.util.Arrays;

import l5.h0_2;

import s5.e0_2;
import s5.r0_2;

/**
 * Same guard: navigates only when the current destination owns the library orders action.
 */
public final class LibraryOrdersNavListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LibraryOrdersNavListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = v1.d_2.a(Arrays.copyOf(new vj.m_2[0], 0));
        e0_2 navController = h0_2.a(this.fragment);
        lk.k_2.e(navController, "<this>");
        r0_2 currentEntry = navController.b.f();
        if (currentEntry != null && currentEntry.e(R.id.action_settingFragment_to_library_tab_orders) != null) {
            navController.b(R.id.action_settingFragment_to_library_tab_orders, bundle);
        }
    }
}
