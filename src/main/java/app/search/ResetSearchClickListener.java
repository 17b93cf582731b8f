/*
 * Click listener for the reset button. It starts an IO coroutine in the view model's scope that
 * calls the history deletion function with no item.
 */
package app.search;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
        // The view model is fetched on each click instead of being stored, so the listener only
        // keeps a reference to the fragment.
        SearchViewModel viewModel = fragment.getSearchViewModel();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // null is passed where DeleteItemRef passes the tapped row. This is the only difference
        // between the two callers of deleteItemFromHistory.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> DeleteHistoryItemKt.deleteItemFromHistory(viewModel, null, c));
    }
}
