/*
 * Forwards a click to the host activity's back-press dispatcher, so the register screen's back
 * control behaves like the system back action.
 */
package app.register.viewmodel;

import android.view.View;

import com.valnodex.ui.views.activity_auth.register.RegisterFragment;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

public final class BackClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public BackClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = this.fragment.getActivity();
        // The fragment may already be detached when the click arrives; getActivity then returns
        // null and the click is ignored.
        if (activity != null) {
            OnBackPressedDispatcher helper = activity.getOnBackPressedDispatcher();
            if (helper != null) {
                helper.onBackPressed();
            }
        }
    }
}
