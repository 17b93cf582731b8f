/*
 * Coroutine body that applies a finished download to the Today state: every song whose id matches
 * the download info gets its path and downloaded flag from that info, and its downloading flag
 * cleared. create copies the view model and download info for a new continuation, and invoke runs
 * it at once. invokeSuspend does not suspend. Updates go onto the Song and TodayItem objects
 * already held by the current UI state, so the StateFlow does not emit a new value.
 */
package today;

import java.util.List;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.local.models.song.SongDownloadInfo;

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

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.today.TodayViewModel$onItemStateChange$1", f = "TodayViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnItemStateChangeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodayViewModel databaseRoom;
    // The one source for the matching id, the path and the downloaded flag; all three are read
    // again for each song.
    public final SongDownloadInfo $downloadInfo;

    public OnItemStateChangeAction(TodayViewModel todayViewModel, SongDownloadInfo songDownloadInfo, Continuation<? super OnItemStateChangeAction> continuation) {
        super(2, (Continuation) continuation);
        this.databaseRoom = todayViewModel;
        this.$downloadInfo = songDownloadInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new OnItemStateChangeAction(databaseRoom, this.$downloadInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OnItemStateChangeAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TodayViewModel todayViewModel = databaseRoom;
        TodayContainer todayContainer = todayViewModel.getUiState().getValue().getItems();
        // Returns Unit without changes when the state has no items container yet.
        if (todayContainer != null) {
            List itemList = CollectionsKt.toMutableList(todayContainer.items);
            int size = itemList.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object next = itemList.get(position);
                position++;
                int nextIndex = index + 1;
                // Negative index is possible only after int overflow; the library call throws
                // there.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                List<Song> songList = ((TodayItem) next).songs;
                // A null song list is skipped. Otherwise an updated copy replaces the item's
                // songs.
                if (songList != null) {
                    List songs = CollectionsKt.toMutableList(songList);
                    int songCount = songs.size();
                    for (int i = 0; i < songCount; i++) {
                        Song song = (Song) songs.get(i);
                        if (Intrinsics.areEqual(song.getSongId(), this.$downloadInfo.getSongId())) {
                            // For example, info with id "x", a path and downloaded true sets each
                            // song "x" to that path and to downloaded true, and sets downloading
                            // false, whatever its earlier flags were.
                            song.setSongPath(this.$downloadInfo.getPath());
                            song.setDownloaded(this.$downloadInfo.isDownloaded());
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
