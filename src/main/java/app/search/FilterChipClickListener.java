package app.search;

import android.view.View;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import model.SearchType;

/**
 * A filter chip's click: runs the current query again with the selected filter (the search case
 * of playlistdetail.DownloadOptionsClickListener).
 */
public final class FilterChipClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public FilterChipClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getSearchViewModel().runSearch(fragment.getSearchViewModel().query, SearchType.Search, fragment.getSelectedFilter(), false);
    }
}
