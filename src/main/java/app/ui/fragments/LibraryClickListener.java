/*
 * Routes clicks by a kind code fixed at construction. Kind 0 dismisses a LibraryTabFragment, and
 * kind 1 navigates from a LibraryFragment to the settings destination. Every other value sends
 * AddToLibrary to a SongActionDelegate and then dismisses it.
 */
package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.library.LibraryFragment;

import androidx.navigation.fragment.NavHostFragment;
import ui.hilt.SongActionDelegate;

public final class LibraryClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment target;

    public LibraryClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override 
    public final void onClick(View view) {
        // The target must fit the kind's cast or the click throws ClassCastException; kind 5, for
        // example, still reaches the delegate branch.
        switch (this.kind) {
            case 0:
                ((LibraryTabFragment) this.target).dismiss();
                return;
            case 1:
                NavHostFragment.findNavController((LibraryFragment) this.target).navigate(R.id.settingFragment, null);
                return;
            default:
                SongActionDelegate delegate = (SongActionDelegate) this.target;
                delegate.onAction.invoke(SongActionDelegate.Action.AddToLibrary);
                delegate.dismiss();
                return;
        }
    }

    /** The library's settings button (LibraryClickListener(this)): kind 1. */
    public LibraryClickListener(LibraryFragment fragment) {
        this(fragment, 1);
    }
}
