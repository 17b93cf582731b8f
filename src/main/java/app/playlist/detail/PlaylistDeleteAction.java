/*
 * Function0 handed to a confirmation dialog. When invoked, it launches DeletePlaylistJob in the
 * view model's scope for the id of the playlist captured at construction, and returns at once
 * without waiting for the deletion.
 */
package app.playlist.detail;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Delete action callback */
public final class PlaylistDeleteAction implements Function0 {
    public final PlayListDetailFragment fragment;
    public final PlaylistDetail playlist;

    public PlaylistDeleteAction(PlayListDetailFragment fragment, PlaylistDetail playlist) {
        this.fragment = fragment;
        this.playlist = playlist;
    }

    @Override
    public Object invoke() {
        PlaylistDetailViewModel viewModel = fragment.getPlaylistViewModel();
        String id = playlist.getId();
        viewModel.getClass();
        // A null playlist id throws here, so no job is started.
        Intrinsics.checkNotNullParameter(id, "id");
        // The delete runs in viewModelScope and is cancelled if the view model is cleared before
        // it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeletePlaylistJob(viewModel, id, null));
        return Unit.INSTANCE;
    }
}
