/*
 * Handles clicks by kind. Kind 0 runs a LibraryTabFragment's viewModel and dismisses it, and kind
 * 1 sends DeleteFromSongs to a SongActionDelegate and dismisses it. Any other kind only dismisses
 * the DialogFragment.
 */
package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import ui.hilt.SongActionDelegate;

public final class SongsClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment target;

    public SongsClickListener(DialogFragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LibraryTabFragment fragment = (LibraryTabFragment) this.target;
                // The task is invoked before the sheet is dismissed.
                fragment.viewModel.invoke();
                fragment.dismiss();
                return;
            case 1:
                SongActionDelegate delegate = (SongActionDelegate) this.target;
                delegate.onAction.invoke(SongActionDelegate.Action.DeleteFromSongs);
                delegate.dismiss();
                return;
            default:
                // app.ui.WelcomeFragment (the password dialog) waits in src/pending: its i0(false, false) is a plain dismissal.
                this.target.dismiss();
                return;
        }
    }
}
