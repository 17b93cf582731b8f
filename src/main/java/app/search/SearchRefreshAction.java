/*
 * Function0 adapter for a Kotlin lambda slot. Calling it makes the bound fragment retry its
 * search, and it returns Unit.
 */
package app.search;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchRefreshAction implements Function0 {
    public final SearchFragment fragment;

    public SearchRefreshAction(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final Object invoke() {
        fragment.retrySearch();
        return Unit.INSTANCE;
    }
}
