package playlistdetail;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import kotlin.jvm.internal.Intrinsics;
import app.coroutines.CoroutineLaunchers;
import kotlin.jvm.functions.Function0;
import app.playlist.detail.PlaylistDetailViewModel;
import app.playlist.detail.DeletePlaylistJob;
import kotlin.Unit;

/**
 * Dialog callback that deletes one playlist by id (DeletePlaylistJob). The coroutine runs in the view model's scope, so
 * it outlives the dialog and is cancelled when the view model is cleared.
 */
public final class PlaylistRefreshAction implements Function0 {

    public final MyPlayListDetailFragment fragment;
    public final PlaylistDetail playlist;

    public PlaylistRefreshAction(MyPlayListDetailFragment fragment, PlaylistDetail playlistDetail) {
        this.fragment = fragment;
        this.playlist = playlistDetail;
    }

    @Override
    public final Object invoke() {
        PlaylistDetailViewModel playlistViewModel = fragment.getPlaylistViewModel();
        String id = playlist.getId();
        Intrinsics.checkNotNullParameter(id, "id");
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(playlistViewModel), null, new DeletePlaylistJob(playlistViewModel, id, null), 3);
        return Unit.INSTANCE;
    }

}
