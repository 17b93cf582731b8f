/*
 * Single-method interface that hands a SearchFragment to its implementer through injectSearch.
 */
package app.search;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

public interface SearchFragmentCallback {
    void injectSearch(SearchFragment searchFragment);
}
