package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.s_2;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.library.LibraryFragment;

import l5.h0_2;
import ui.hilt.SongActionDelegate;

/**
 * Kind 0 dismisses the tab sheet, kind 1 navigates to settings from a LibraryFragment, anything
 * else reports AddToLibrary and dismisses.
 */
public final class LibraryClickListener implements View.OnClickListener {
    public final int kind;
    public final s_2 target;

    public LibraryClickListener(s_2 fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LibraryTabFragment) this.target).h0();
                return;
            case 1:
                // Navigation uses the library fragment's own controller, so target must be that
                // fragment.
                h0_2.a((LibraryFragment) this.target).b(R.id.settingFragment, null);
                return;
            default:
                SongActionDelegate delegate = (SongActionDelegate) this.target;
                delegate.callback.invoke(SongActionDelegate.SongAction.AddToLibrary);
                delegate.h0();
                return;
        }
    }
}
