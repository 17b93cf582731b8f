/*
 * Click listener that asks the bound fragment to retry its last search. It does the same thing as
 * SearchRefreshAction, but for a View.
 */
package app.search;

import android.view.View;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

public final class SearchRetryClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchRetryClickListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.retrySearch();
    }
}
