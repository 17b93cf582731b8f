/*
 * Routes clicks by kind across three hosts. Zero navigates from the settings fragment to the
 * player settings screen, and one works on an edit text held by the host. Any other value passes
 * true to the settings dialog's onResult and then calls i0(false, false). The host is typed Object
 * and cast without checking, so it must match the kind.
 */
package setting.hilt;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.valnodex.R;
import com.valnodex.ui.views.setting.SettingFragment;

import java.util.Arrays;

import l5.h0_2;

import s5.e0_2;
import s5.r0_2;

import app.dialog.SettingsFragment;

public final class SettingMultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public SettingMultiClickListener(Object hostA, int kindA) {
        this.kind = kindA;
        this.host = hostA;
    }

    public final void onClick(View v) {
        int k = this.kind;
        if (k != 0) {
            if (k == 1) {
                fb.g_2 fragment = (fb.g_2) this.host;
                EditText editTextA = fragment.i;
                // If no edit text is set, the click does nothing.
                if (editTextA != null) {
                    Editable editable = editTextA.getText();
                    // Focus moves to the edit text only when the clicked view itself holds focus;
                    // otherwise focus stays where it is.
                    if (v.hasFocus()) {
                        fragment.i.requestFocus();
                    }
                    // The text is cleared in place, and p() still runs when getText returned null.
                    if (editable != null) {
                        editable.clear();
                    }
                    fragment.p();
                }
            } else {
                ((SettingsFragment) this.host).onResult.invoke(Boolean.TRUE);
                ((SettingsFragment) this.host).i0(false, false);
            }
        } else {
            SettingFragment fragment = (SettingFragment) this.host;
            Bundle bundle = v1.d_2.a(Arrays.copyOf(new vj.m_2[0], 0));
            e0_2 navController = h0_2.a(fragment);
            lk.k_2.e(navController, "<this>");
            r0_2 currentEntry = navController.b.f();
            // As with the other settings listeners, navigation is skipped unless the current
            // destination defines the player settings action.
            if (currentEntry != null && currentEntry.e(R.id.action_settingFragment_to_playerSettingsFragment) != null) {
                navController.b(R.id.action_settingFragment_to_playerSettingsFragment, bundle);
            }
        }
    }
}
