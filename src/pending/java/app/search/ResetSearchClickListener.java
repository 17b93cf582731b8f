package app.search;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import xk.y0_2;

/**
 * Deletes the search history when clicked.
 */
public final class ResetSearchClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public ResetSearchClickListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchViewModel viewModel = fragment.getSearchViewModel();
        xk.g0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        fl.c_2 dispatcher = y0_2.a;
        // A null item clears the entire history rather than a single entry.
        ja.a_2.f(viewModelScope, fl.b_2.k, new DeleteHistoryItem(null, viewModel, null), 2);
    }
}
