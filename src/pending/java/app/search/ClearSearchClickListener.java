package app.search;

import android.view.View;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import model.SearchType;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public ClearSearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment fragment = this.fragment;
        fragment.hideLoader();

        // Clears the input first, then runs an empty History search so the list matches the
        // cleared field.
        fragment.getBinding().searchView.setText("");
        SearchViewModel it = fragment.getSearchViewModel();
        SearchViewModel.search$default(it, "", SearchType.History, null, 12);
    }
}
