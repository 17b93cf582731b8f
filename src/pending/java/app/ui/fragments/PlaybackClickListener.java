/*
 * Dispatches clicks by kind: 0 sends Resume to a FragmentInjector's callback and 1 sends
 * GoToArtist to a SongActionDelegate, each then calling h0. Any other kind only calls i0(false,
 * false) on an ItemEditSheet, with no callback. The target must match the kind's cast, or
 * ClassCastException is thrown.
 */
package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.p_2;

import app.ui.ItemEditSheet;
import ui.hilt.SongActionDelegate;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int kind;
    public final p_2 target;

    public PlaybackClickListener(p_2 fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentInjector injector = (FragmentInjector) this.target;
                injector.callback.invoke(FragmentInjector.FragmentAction.Resume);
                injector.h0();
                return;
            case 1:
                SongActionDelegate delegate = (SongActionDelegate) this.target;
                delegate.callback.invoke(SongActionDelegate.SongAction.GoToArtist);
                delegate.h0();
                return;
            default:
                ItemEditSheet sheetInjector = (ItemEditSheet) this.target;
                sheetInjector.i0(false, false);
                return;
        }
    }
}
