package app.search;

import android.view.View;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import views.ViewUtils;

public final class StopListeningClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public StopListeningClickListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment fragment = this.fragment;
        // Does nothing unless listening, so repeated taps are harmless.
        if (fragment.isCapturing) {
            fragment.stopShazam(fragment.getString(R.string.tap_to_listen));
            ViewUtils.hide(fragment.getBinding().shazamContainer);
        }
    }
}
