/*
 * Sort picker callback: takes the new sort type and order and launches SaveSortAndOrderAction in
 * the view model's scope, so saving and re-sorting go on after this returns and stop when that
 * view model is cleared.
 */
package app.albumdetail;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import app.ui.listeners.SortOptions;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SortChangeAction implements Function2 {
    public final AlbumDetailFragment fragment;

    public SortChangeAction(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        SortOptions.SortType newType = (SortOptions.SortType) param1;
        SortOptions.SortOrder newOrder = (SortOptions.SortOrder) param2;
        AlbumDetailViewModel vmForSort = fragment.getViewModel();
        // No completion is passed here; launch obtains a new instance with its own continuation
        // through create.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vmForSort), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSortAndOrderAction(vmForSort, newType, newOrder, null));
        return Unit.INSTANCE;
    }
}
