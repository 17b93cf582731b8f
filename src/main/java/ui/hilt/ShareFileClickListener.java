/*
 * Click handler whose mode picks the target. Mode 0 reports ShareFile to a SongActionDelegate and
 * closes its sheet. Any other mode only dismisses a CardOptionsFragment.
 */
package ui.hilt;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.rationale.CardOptionsFragment;

public final class ShareFileClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogFragment fragment;

    public ShareFileClickListener(DialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Mode 0 needs a SongActionDelegate; ShareFile is reported before the sheet
                // closes.
                SongActionDelegate songActionDelegate = (SongActionDelegate) this.fragment;
                songActionDelegate.onAction.invoke(SongActionDelegate.Action.ShareFile);
                songActionDelegate.dismissSheet();
                return;
            }
            // Non-zero modes close the CardOptionsFragment without running its callback, unlike
            // DialogClickListener's non-zero mode.
            default:
                ((CardOptionsFragment) this.fragment).dismiss();
                return;
        }
    }
}
