package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.p_2;

import app.ui.WelcomeFragment;
import ui.hilt.SongActionDelegate;

/**
 * Kind 0 runs the download task before dismissing the tab sheet; kind 1 reports DeleteFromSongs;
 * other kinds only dismiss a WelcomeFragment.
 */
public final class SongsClickListener implements View.OnClickListener {
    public final int kind;
    public final p_2 target;

    public SongsClickListener(p_2 fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LibraryTabFragment fragment = (LibraryTabFragment) this.target;
                fragment.viewModel.invoke();
                fragment.h0();
                return;
            case 1:
                SongActionDelegate delegate = (SongActionDelegate) this.target;
                delegate.callback.invoke(SongActionDelegate.SongAction.DeleteFromSongs);
                delegate.h0();
                return;
            default:
                ((WelcomeFragment) this.target).i0(false, false);
                return;
        }
    }
}
