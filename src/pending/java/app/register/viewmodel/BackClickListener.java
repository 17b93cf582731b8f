package app.register.viewmodel;

import android.view.View;

import com.valnodex.ui.views.activity_auth.register.RegisterFragment;

import result.dispatch.a1_2;
import result.dispatch.v_2;

/**
 * Back button on the register screen; does nothing when detached or when the activity returns no
 * helper.
 */
public final class BackClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public BackClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        v_2 activity = this.fragment.getActivity();
        if (activity != null) {
            a1_2 helper = activity.b();
            if (helper != null) {
                helper.c();
            }
        }
    }
}
