/*
 * Dispatches clicks by kind: 0 sends Delete to a FragmentInjector and 1 sends LikeSong to a
 * SongActionDelegate, each followed by h0. Kind 2 calls i0(false, false) on a SearchFragment2. Any
 * other kind invokes a PreviewCardFragment's callback and then i0(false, false). A target of the
 * wrong class makes the cast throw ClassCastException.
 */
package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.p_2;

import app.dialog.rationale.PreviewCardFragment;
import app.ui.SearchFragment2;
import ui.hilt.SongActionDelegate;

public final class SongClickListener implements View.OnClickListener {
    public final int kind;
    public final p_2 target;

    public SongClickListener(p_2 fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentInjector injector = (FragmentInjector) this.target;
                injector.callback.invoke(FragmentInjector.FragmentAction.Delete);
                injector.h0();
                return;
            case 1:
                SongActionDelegate delegate = (SongActionDelegate) this.target;
                delegate.callback.invoke(SongActionDelegate.SongAction.LikeSong);
                delegate.h0();
                return;
            case 2:
                ((SearchFragment2) this.target).i0(false, false);
                return;
            default:
                PreviewCardFragment fragment = (PreviewCardFragment) this.target;
                // Callback first, then i0, the same order kinds 0 and 1 use.
                fragment.callback.invoke();
                fragment.i0(false, false);
                return;
        }
    }
}
