/*
 * Click handler whose mode picks the target. Mode 0 dismisses a SongActionDelegate sheet. Any
 * other mode dismisses a CardOptionsFragment and then runs its callback.
 */
package ui.hilt;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.rationale.CardOptionsFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogFragment fragment;

    public DialogClickListener(DialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 only closes the sheet; no action goes to onAction.
            case 0:
                ((SongActionDelegate) this.fragment).dismissSheet();
                return;
            default: {
                // Any non-zero mode casts to CardOptionsFragment; a different fragment type fails
                // with ClassCastException at click time.
                CardOptionsFragment cardOptionsFragment = (CardOptionsFragment) this.fragment;
                cardOptionsFragment.dismiss();
                // The callback runs after dismiss has been requested.
                cardOptionsFragment.callback.invoke();
                return;
            }
        }
    }
}
