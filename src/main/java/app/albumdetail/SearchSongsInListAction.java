/*
 * Coroutine body that filters the album's songs by a search query and publishes the result into
 * uiState. An empty query writes a state copy whose list arguments are all null; any other query
 * keeps each song of the detail's own list whose lowercased title contains the query, ignoring
 * case, in list order. Both writes go through a compare-and-set loop so a concurrent update is not
 * overwritten. With no detail loaded, a non-empty query changes nothing.
 */
package app.albumdetail;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.valnodex.ui.views.details.album_detail.AlbumDetailViewModel$searchInList$1",
        f = "AlbumDetailViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SearchSongsInListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final AlbumDetailViewModel viewModel;

    public SearchSongsInListAction(String query, AlbumDetailViewModel vm, Continuation<? super SearchSongsInListAction> completion) {
        super(2, (Continuation) completion);
        this.query = query;
        this.viewModel = vm;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SearchSongsInListAction(query, viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object o) {
        return ((SearchSongsInListAction) (Object) create((CoroutineScope) scope, (Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object value;
        MutableStateFlow stateFlow = viewModel.uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);

        // Only the exact empty string takes this path; a query of spaces is matched like any other
        // text.
        if (Intrinsics.areEqual(query, "")) {
            AlbumDetailState copy;
            do {
                value = stateFlow.getValue();
                copy = AlbumDetailState.copy((AlbumDetailState) value, null, null, null, null, null, false, null, null, false, false, 8183);
            } while (!stateFlow.compareAndSet(value, copy));
        } else {
            AlbumDetail detail = ((AlbumDetailState) stateFlow.getValue()).detail;
            // Without a detail nothing is written, so an earlier match list stays in the state.
            if (detail != null) {
                ArrayList songsList = detail.getSongsList();
                // A new list on each run, so a match list already published to the state is never
                // mutated.
                ArrayList matchingSongs = new ArrayList();
                for (Object obj2 : songsList) {
                    Song song = (Song) obj2;

                    String title = song.getTitle();
                    // Lowercasing uses the device's default locale, read again for every song.
                    Locale locale = Locale.getDefault();
                    // The title is lowercased and the query is compared ignoring case, so a query
                    // with capitals still matches.
                    String lowerTitle = title.toLowerCase(locale);
                    // For query "Love" and title "Lovely Day", the lowercased "lovely day"
                    // contains the query ignoring case, so the song is kept; a title "Above" is
                    // dropped.
                    if (StringsKt.contains(lowerTitle, query, true)) {
                        matchingSongs.add(obj2);
                    }
                }
                // Retry compare-and-set until the filtered list is stored in the state
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, AlbumDetailState.copy((AlbumDetailState) value, null, null, matchingSongs, null, null, false, null, null, false, false, 8183)));
            }
        }
        return Unit.INSTANCE;
    }
}
