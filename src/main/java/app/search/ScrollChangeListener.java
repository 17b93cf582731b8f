/*
 * Scroll listener that asks the fragment's view model for the next page of a text search once the
 * results are scrolled down to their bottom.
 */
package app.search;

import androidx.core.widget.NestedScrollView;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import model.SearchType;

/**
 * Loads the next page of a typed search when the results are scrolled to their end.
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final SearchFragment fragment;

    public ScrollChangeListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SearchViewModel viewModel = fragment.getSearchViewModel();
        // The end is reached when the offset covers the child's height minus the viewport's: a
        // 3000 px child in an 800 px view is at its end from scrollY 2200.
        boolean atEnd = view.getChildCount() > 0 && scrollY >= view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight();
        // Only downward scrolls of a Search-type query with no load running pass, so repeated
        // events at the bottom ask for one page at a time.
        if (atEnd && scrollY > oldScrollY && viewModel.searchType == SearchType.Search && !viewModel.searchStateFlow.getValue().isLoading) {
            // The final true is where SearchQueryCallback passes false for a fresh search.
            viewModel.runSearch(viewModel.query, SearchType.Search, fragment.getSelectedFilter(), true);
        }
    }
}
