/*
 * One click listener serves three screens, picked by mode, and target is cast to match. Mode 0
 * hides the profile's verificationWarning layout. Mode 1 forwards the click to every listener in a
 * u_2 target's B list and then calls i0(false, false). Other modes send DeleteFile to a
 * SongOptionsSheet's actionHandler and then call h0().
 */
package app.profile.support;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.listeners2.SongOptionsSheet;
import app.views.ViewUtils;
import com.valnodex.ui.views.profile.ProfileFragment;
import java.util.Iterator;

public final class WarningDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.fragment.app.s_2 target;

    public WarningDismissClickListener(androidx.fragment.app.s_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ConstraintLayout warningLayout = ((ProfileFragment) this.target).getBinding().verificationWarning;
                lk.k_2.d(warningLayout, "verificationWarning");
                ViewUtils.hide(warningLayout);
                break;
            case 1:
                com.google.android.material.datepicker.u_2 dialogHost = (com.google.android.material.datepicker.u_2) this.target;
                Iterator listenerIterator = dialogHost.B.iterator();
                while (listenerIterator.hasNext()) {
                    View.OnClickListener listener = (View.OnClickListener) listenerIterator.next();
                    // Each listener receives the same clicked view, in the list's iteration order.
                    listener.onClick(view);
                }
                dialogHost.i0(false, false);
                break;
            default:
                SongOptionsSheet sheet = (SongOptionsSheet) this.target;
                // The delete request goes out before h0() is called on the sheet.
                sheet.actionHandler.invoke(SongOptionsSheet.VideoMenuItem.DeleteFile);
                sheet.h0();
                break;
        }
    }
}
