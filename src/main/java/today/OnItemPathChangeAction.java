/*
 * Coroutine body that writes a new file path onto every song whose id equals songId, across all
 * Today items in the view model's current UI state. create copies the view model, id and path into
 * a new instance for a continuation, and invoke starts it straight away. invokeSuspend runs to
 * completion without suspending. Each item's songs list is replaced by an updated copy on the same
 * TodayItem object, and the Song objects are changed in place. The container and the StateFlow
 * value stay the same references.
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

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.today.TodayViewModel$onItemPathChange$1", f = "TodayViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnItemPathChangeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodayViewModel databaseRoom;
    public final String $songId;
    // Stored as given and written verbatim to each match, so a null path clears the song's path.
    public final String $songPath;

    public OnItemPathChangeAction(TodayViewModel todayViewModel, String songId, String songPath, Continuation<? super OnItemPathChangeAction> continuation) {
        super(2, (Continuation) continuation);
        this.databaseRoom = todayViewModel;
        this.$songId = songId;
        this.$songPath = songPath;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String songId = this.$songId;
        String songPath = this.$songPath;
        return (Continuation) new OnItemPathChangeAction(databaseRoom, songId, songPath, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OnItemPathChangeAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TodayViewModel todayViewModel = databaseRoom;
        TodayContainer todayContainer = todayViewModel.getUiState().getValue().getItems();
        // If nothing has loaded into the state yet, the body returns without work.
        if (todayContainer != null) {
            List itemList = CollectionsKt.toMutableList(todayContainer.items);
            int size = itemList.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object next = itemList.get(position);
                position++;
                int nextIndex = index + 1;
                // Guards the item counter against int overflow; the library call throws instead of
                // returning.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                List<Song> songList = ((TodayItem) next).songs;
                // Items with no song list are skipped. For the others, the copied and updated list
                // is set back on that item.
                if (songList != null) {
                    List songs = CollectionsKt.toMutableList(songList);
                    int songCount = songs.size();
                    for (int i = 0; i < songCount; i++) {
                        Song song = (Song) songs.get(i);
                        if (Intrinsics.areEqual(song.getSongId(), this.$songId)) {
                            // Only the path changes here; the downloaded and downloading flags
                            // keep their values.
                            song.setSongPath(this.$songPath);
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
