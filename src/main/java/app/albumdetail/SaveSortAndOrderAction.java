/*
 * Coroutine body that saves the chosen album sort type and order, then re-sorts the songs on
 * screen. Both values are written to preferences first, so they persist even when there is nothing
 * to sort. If the current state holds a detail with songs, its list is copied, sorted by artists
 * or title or left as is, reversed for descending, and published into uiState through a
 * compare-and-set loop. Only the copy is reordered, never the detail's own list.
 */
package app.albumdetail;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.utils.AppPreference;

import com.valnodex.utils.PreferenceWriter;
import app.ui.listeners.SortOptions;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.valnodex.ui.views.details.album_detail.AlbumDetailViewModel$saveSortAndOrderType$1",
        f = "AlbumDetailViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveSortAndOrderAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured arguments; create passes them to a new instance for each start.
    public final AlbumDetailViewModel viewModel;
    public final SortOptions.SortType sortType;
    public final SortOptions.SortOrder sortOrder;

    public SaveSortAndOrderAction(AlbumDetailViewModel vm, SortOptions.SortType sortType, SortOptions.SortOrder sortOrder, Continuation<? super SaveSortAndOrderAction> completion) {
        super(2, (Continuation) completion);
        viewModel = vm;
        this.sortType = sortType;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveSortAndOrderAction(viewModel, sortType, sortOrder, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object o) {
        return ((SaveSortAndOrderAction) (Object) create((CoroutineScope) scope, (Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine was resumed with is a failure.
        ResultKt.throwOnFailure(o);
        AppPreference appPreference = viewModel.appPreference;
        String sortTypeValue = sortType.value;
        PreferenceWriter.saveString(appPreference.prefs, "detail_album_sort_type", sortTypeValue);
        AppPreference appPreference2 = viewModel.appPreference;
        String sortOrderValue = sortOrder.value;
        PreferenceWriter.saveString(appPreference2.prefs, "detail_album_sort_order", sortOrderValue);
        MutableStateFlow stateFlow = viewModel.uiState;
        AlbumDetail succeeded = ((AlbumDetailState) stateFlow.getValue()).detail;
        // A missing detail or empty song list leaves uiState untouched, though the preferences
        // were already saved.
        if (succeeded != null && !succeeded.getSongsList().isEmpty()) {
            ArrayList sortedList = new ArrayList();
            sortedList.addAll(succeeded.getSongsList());
            // Ordinal 0 skips sorting and keeps the detail's order, 1 sorts by artists, 2 by
            // title; any other ordinal throws NoWhenBranchMatchedException.
            int i = sortType.ordinal();
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (sortedList.size() > 1) {
                        final Comparator cmp = new Comparator() {
                            public final int compare(Object a, Object b) {
                                // compareValues puts a null value before any non-null one, and the
                                // sort is stable, so songs with equal keys keep their relative
                                // order.
                                return ComparisonsKt.compareValues(((Song) a).getTitle(), ((Song) b).getTitle());
                            }
                        };

                        CollectionsKt.sortWith(sortedList, cmp);
                    }
                } else if (sortedList.size() > 1) {
                    final Comparator cmp2 = new Comparator() {
                        public final int compare(Object a, Object b) {
                            return ComparisonsKt.compareValues(((Song) a).getArtists(), ((Song) b).getArtists());
                        }
                    };

                    CollectionsKt.sortWith(sortedList, cmp2);
                }
            }
            // Reversal runs after sorting, also for ordinal 0: titles b, a, c sorted by title give
            // a, b, c and descending yields c, b, a; unsorted b, a, c descending gives c, a, b.
            if (sortOrder == SortOptions.SortOrder.Descending) {
                Collections.reverse(sortedList);
            }

            Object value;
            AlbumDetailState copy;
            // Re-reads the state on each attempt and retries until no other writer changed it
            // between the read and compareAndSet, passing the sorted list into the copy.
            do {
                value = stateFlow.getValue();
                copy = AlbumDetailState.copy((AlbumDetailState) value, null, sortedList, null, null, null, false, null, null, false, false, 8187);
            } while (!stateFlow.compareAndSet(value, copy));
        }
        return Unit.INSTANCE;
    }
}
