/*
 * Handles a delete tap on a single search history row as a bound function reference to the
 * fragment's onDeleteItemClick. invoke looks up the fragment's SearchViewModel and starts the
 * deletion as a coroutine. It returns without waiting for that coroutine to finish.
 */
package app.search;

import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteItemRef extends FunctionReferenceImpl implements Function1 {
    public DeleteItemRef(SearchFragment searchFragment) {
        super(1, searchFragment, SearchFragment.class, "onDeleteItemClick", "onDeleteItemClick(Landroid/os/Parcelable;)V", 0);
    }

    @Override
    public final Object invoke(Object item) {
        Parcelable parcelable = (Parcelable) item;
        Intrinsics.checkNotNullParameter(parcelable, "p0");
        // getBoundReceiver returns the same fragment that was passed to the constructor.
        SearchViewModel viewModel = ((SearchFragment) this.getBoundReceiver()).getSearchViewModel();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The coroutine runs in viewModelScope on the IO dispatcher, so it is cancelled when the
        // view model is cleared. It receives the tapped item, while ResetSearchClickListener calls
        // the same function with null.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> DeleteHistoryItemKt.deleteItemFromHistory(viewModel, parcelable, c));
        return Unit.INSTANCE;
    }
}
