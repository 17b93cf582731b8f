/*
 * Takes the reordered song list from SongsDialog and shows it at once by replacing the adapter's
 * list. It then saves the order for the playlist id in the fragment's arguments, using a coroutine
 * in the view model's scope. The adapter must already be set; otherwise the call throws
 * UninitializedPropertyAccessException.
 */
package playlistdetail;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.coroutines.CoroutineLaunchers;
import kotlin.jvm.functions.Function1;
import app.playlist.detail.PlaylistDetailViewModel;
import app.playlist.detail.UpdatePlaylistSongsOrderCoroutine;
import kotlin.Unit;
import app.songlist.BaseSongAdapter;

public final class SongReorderHandler implements Function1 {
    public final MyPlayListDetailFragment fragment;

    public SongReorderHandler(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List newOrderedList = (List) obj;
        Intrinsics.checkNotNullParameter(newOrderedList, "newOrderedList");
        MyPlayListDetailFragment myPlayListDetailFragment = this.fragment;
        BaseSongAdapter baseSongAdapter = myPlayListDetailFragment.songsAdapter;
        if (baseSongAdapter != null) {
            // The adapter is updated before the save starts, so the screen shows the new order
            // without waiting for the write.
            baseSongAdapter.setSongList(newOrderedList, false);
            PlaylistDetailViewModel playlistViewModel = myPlayListDetailFragment.getPlaylistViewModel();
            String playlistId = myPlayListDetailFragment.getArgs().playlistId;
            // The job runs in viewModelScope, so it continues after the dialog closes and is
            // cancelled when the view model is cleared.
            CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(playlistViewModel), null, new UpdatePlaylistSongsOrderCoroutine(newOrderedList, playlistId, playlistViewModel, null), 3);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
        throw null;
    }
}
