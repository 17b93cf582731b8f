/*
 * Runnable that writes to the fragment's binding views, so it has to run on the main thread.
 */
package app.search;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

/**
 * Shows the "listening" status and starts the wave animation.
 */
public final class ListeningStateUpdate implements Runnable {
    public final SearchFragment fragment;

    public ListeningStateUpdate(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final void run() {
        SearchFragment fragment = this.fragment;
        fragment.getBinding().shazamStatus.setText(fragment.getString(R.string.listening));
        // The level is set to zero before animation starts, so the waves begin flat until
        // WaveLevelUpdate reports real peaks.
        fragment.getBinding().evteLin.setLevel(0.0F);
        fragment.getBinding().evteLin.setAnimating(true);
    }
}
