/*
 * Coroutine body that sets the downloading flag of every song whose id equals songId to the
 * captured isDownloading value, across all Today items in the view model's current UI state.
 * create rebuilds the lambda with the same view model, id and flag for a new continuation, and
 * invoke runs it at once. invokeSuspend finishes without suspending. Songs and items are changed
 * on the objects held by the current state, while the copied items list is not stored back, so
 * observers of the StateFlow see no new value.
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

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.today.TodayViewModel$onItemDownloadingChange$1", f = "TodayViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnItemDownloadingChangeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodayViewModel databaseRoom;
    // Applied unchanged to every matching song, so it can both set and clear the flag.
    public final boolean $isDownloading;
    public final String $songId;

    public OnItemDownloadingChangeAction(TodayViewModel todayViewModel, String songId, boolean isDownloading, Continuation<? super OnItemDownloadingChangeAction> continuation) {
        super(2, (Continuation) continuation);
        this.databaseRoom = todayViewModel;
        this.$songId = songId;
        this.$isDownloading = isDownloading;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String songId = this.$songId;
        boolean isDownloading = this.$isDownloading;
        return (Continuation) new OnItemDownloadingChangeAction(databaseRoom, songId, isDownloading, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OnItemDownloadingChangeAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TodayViewModel todayViewModel = databaseRoom;
        TodayContainer todayContainer = todayViewModel.getUiState().getValue().getItems();
        // A null items container means nothing has loaded yet; nothing changes.
        if (todayContainer != null) {
            List itemList = CollectionsKt.toMutableList(todayContainer.items);
            int size = itemList.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object next = itemList.get(position);
                position++;
                int nextIndex = index + 1;
                // Reached only if the item counter overflows int; the call throws, and the throw
                // after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                List<Song> songList = ((TodayItem) next).songs;
                // Items with a null song list are left as they are. Each other item gets a fresh
                // copy of its songs assigned back after the loop.
                if (songList != null) {
                    List songs = CollectionsKt.toMutableList(songList);
                    int songCount = songs.size();
                    for (int i = 0; i < songCount; i++) {
                        Song song = (Song) songs.get(i);
                        if (Intrinsics.areEqual(song.getSongId(), this.$songId)) {
                            // For example, with songId "a" and isDownloading true, two items that
                            // each hold song "a" both get that song's flag set to true.
                            song.setDownloading(this.$isDownloading);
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
