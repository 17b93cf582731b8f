package app.search;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.SearchType;

/**
 * Receives the typed query once typing pauses: an empty field shows the history again, any
 * other text searches with the checked filter.
 */
public final class SearchQueryCallback implements Function1<String, Unit> {
    public final SearchFragment fragment;

    public SearchQueryCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String query) {
        // Trimming means surrounding spaces alone neither start a search nor count as a different
        // query.
        String text = query.trim();
        // The text of the search shown now (the field's text restored when the screen comes back,
        // as after a detail opened from the deep search's sections) is not searched again.
        if (text.equals(fragment.getSearchViewModel().query)) {
            return Unit.INSTANCE;
        }
        if (text.isEmpty()) {
            // An emptied field clears any loader left from a search, then reloads the history with
            // an empty query.
            fragment.hideLoader();
            SearchViewModel.search$default(fragment.getSearchViewModel(), "", SearchType.History, null, 12);
        } else {
            // prepareForSearch runs before the request. false is passed here, where the
            // end-of-scroll listener passes true to get the next page.
            fragment.prepareForSearch();
            fragment.getSearchViewModel().runSearch(text, SearchType.Search, fragment.getSelectedFilter(), false);
        }
        return Unit.INSTANCE;
    }
}
