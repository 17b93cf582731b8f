/*
 * Dispatches clicks by kind: 0 sends Retry to a FragmentInjector, 1 sends AddToQueue to a
 * SongActionDelegate, and 3 sends Change to an ItemEditSheet. Each of these then calls h0 or
 * i0(false, false) on that target. Kind 2 reloads a MusicVideoFragment's videos. Any other kind
 * calls i0(false, false) on a ThemeFragment.
 */
package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.s_2;

import app.dialog.rationale.ThemeFragment;
import app.ui.ItemEditSheet;
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;
import ui.hilt.SongActionDelegate;

public final class ContentClickListener implements View.OnClickListener {
    public final int kind;
    public final s_2 target;

    public ContentClickListener(s_2 fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentInjector injector = (FragmentInjector) this.target;
                injector.callback.invoke(FragmentInjector.FragmentAction.Retry);
                injector.h0();
                return;
            case 1:
                SongActionDelegate delegate = (SongActionDelegate) this.target;
                delegate.callback.invoke(SongActionDelegate.SongAction.AddToQueue);
                delegate.h0();
                return;
            case 2:
                ((MusicVideoFragment) this.target).reloadVideos();
                return;
            case 3:
                ItemEditSheet sheetInjector = (ItemEditSheet) this.target;
                sheetInjector.callback.invoke(ItemEditSheet.ItemEditAction.Change);
                sheetInjector.i0(false, false);
                return;
            default:
                ThemeFragment fragment = (ThemeFragment) this.target;
                // Unlike kind 3, this branch invokes no callback.
                fragment.i0(false, false);
                return;
        }
    }
}
