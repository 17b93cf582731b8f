package app.search;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import views.ViewUtils;

/**
 * Resets the listening UI once all recognition attempts are used up.
 */
public final class TapToListenPrompt implements Runnable {
    public final SearchFragment fragment;

    public TapToListenPrompt(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final void run() {
        SearchFragment fragment = this.fragment;
        // Only resets once all three attempts have been used and none is still running, so a late
        // result can still be shown.
        if (fragment.captureIndex >= 3 && !fragment.pendingResult.get()) {
            fragment.stopShazam(fragment.getString(R.string.tap_to_listen));
            ViewUtils.hide(fragment.getBinding().shazamContainer);
        }
    }
}
