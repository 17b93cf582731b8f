package app.search;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

public final class ShowTextRunnable implements Runnable {
    public final SearchFragment fragment;
    public final String text;

    public ShowTextRunnable(SearchFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        SearchFragment fragment = this.fragment;
        String text = this.text;

        // Shows the text and stops the voice visualizer at level 0, so it no longer reflects live
        // input.
        fragment.getBinding().shazamStatus.setText(text);
        fragment.getBinding().evteLin.setLevel(0.0F);
        fragment.getBinding().evteLin.setAnimating(false);
    }
}
