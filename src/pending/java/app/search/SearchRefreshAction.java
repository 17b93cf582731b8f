package app.search;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

public final class SearchRefreshAction implements kk.a_2 {
    public final SearchFragment fragment;

    public SearchRefreshAction(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final Object invoke() {
        // Retries the search when invoked from a callback that expects no arguments.
        fragment.retrySearch();
        return vj.d0_2.a;
    }
}
