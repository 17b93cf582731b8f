/*
 * Coroutine body that clears the downloading flag on every song whose id equals songId, across all
 * Today items in the view model's current UI state. create copies the captured view model and id
 * into a new instance bound to a continuation, and invoke runs that instance at once.
 * invokeSuspend does the work without suspending. The items list is copied, but matching Song
 * objects and each TodayItem's songs field are changed on the objects the state already holds, so
 * the StateFlow value itself is not replaced.
 */
package today;

import java.util.List;

import com.valnodex.data.local.models.song.Song;

import app.model2.TodayContainer;
import app.model2.TodayItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.today.TodayViewModel$onItemDownloadFailed$1", f = "TodayViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnItemDownloadFailedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodayViewModel databaseRoom;
    public final String $songId;

    public OnItemDownloadFailedAction(TodayViewModel todayViewModel, String songId, Continuation<? super OnItemDownloadFailedAction> continuation) {
        super(2, (Continuation) continuation);
        this.databaseRoom = todayViewModel;
        this.$songId = songId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new OnItemDownloadFailedAction(databaseRoom, this.$songId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OnItemDownloadFailedAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TodayViewModel todayViewModel = databaseRoom;
        TodayContainer todayContainer = todayViewModel.getUiState().getValue().getItems();
        // With no items loaded yet there is nothing to update, and the body just returns Unit.
        if (todayContainer != null) {
            List itemList = CollectionsKt.toMutableList(todayContainer.items);
            int size = itemList.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object next = itemList.get(position);
                position++;
                int nextIndex = index + 1;
                // index can go negative only after an int overflow past Integer.MAX_VALUE items;
                // the library call throws in that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                List<Song> songList = ((TodayItem) next).songs;
                // An item whose song list is null is skipped and keeps null. Otherwise a copied
                // list with the changes is assigned back to that item's songs field.
                if (songList != null) {
                    List songs = CollectionsKt.toMutableList(songList);
                    int songCount = songs.size();
                    for (int i = 0; i < songCount; i++) {
                        Song song = (Song) songs.get(i);
                        // Every matching song is updated, not only the first. A null id matches
                        // only a null songId.
                        if (Intrinsics.areEqual(song.getSongId(), this.$songId)) {
                            song.setDownloading(false);
                            songs.set(i, song);
                        }
                    }
                    ((TodayItem) itemList.get(index)).songs = songs;
                }
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
