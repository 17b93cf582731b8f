/*
 * The mode field picks the behaviour for each instance, and target is cast to match that mode.
 */
package app.profile.support;

import android.content.Intent;
import android.view.View;
import app.ui.listeners2.SongOptionsSheet;
import com.valnodex.ui.views.activity_verification.VerificationActivity;
import com.valnodex.ui.views.profile.ProfileFragment;

/**
 * Mode 0 opens the verification screen from a ProfileFragment. Any other mode closes a
 * SongOptionsSheet.
 */
public final class VerificationClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.fragment.app.Fragment target;

    public VerificationClickListener(androidx.fragment.app.Fragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // In mode 0 a target that is not a ProfileFragment fails with ClassCastException,
                // and in any other mode so does one that is not a SongOptionsSheet.
                ProfileFragment fragment = (ProfileFragment) this.target;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the click must arrive while the profile fragment is attached.
                Intent intent = new Intent(fragment.requireContext(), VerificationActivity.class);
                fragment.startActivity(intent);
                break;
            default:
                ((SongOptionsSheet) this.target).dismiss();
                break;
        }
    }
}
