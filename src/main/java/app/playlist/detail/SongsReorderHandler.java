/*
 * Receives the reordered list from SongsDialog. It first puts that list into the adapter, then
 * launches UpdatePlaylistSongsOrderCoroutine in the view model scope with the list and the
 * playlist id from the navigation arguments. The method returns before that coroutine completes.
 */
package app.playlist.detail;

import androidx.lifecycle.ViewModelKt;

import app.songlist.BaseSongAdapter;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Handles the reordered song list from the songs dialog. */
public final class SongsReorderHandler implements Function1 {
    public final PlayListDetailFragment fragment;

    public SongsReorderHandler(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        List newOrderedList = (List) obj;
        Intrinsics.checkNotNullParameter(newOrderedList, "newOrderedList");
        PlayListDetailFragment fragment2 = this.fragment;
        BaseSongAdapter baseSongAdapter = fragment2.songsAdapter;
        // A missing adapter throws here, before the adapter changes or any job is launched.
        if (baseSongAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        // The adapter shows the new order before the coroutine below runs.
        baseSongAdapter.setSongList(newOrderedList, false);
        PlaylistDetailViewModel viewModel = fragment2.getPlaylistViewModel();
        // The id comes from the navigation arguments, not from the loaded playlist detail.
        String playlistId = fragment2.getNavArgs().playlistId;
        viewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UpdatePlaylistSongsOrderCoroutine(newOrderedList, playlistId, viewModel, null));
        return Unit.INSTANCE;
    }
}
