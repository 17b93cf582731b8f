/*
 * Continuation object for the suspending syncPlaylist call on the playlist detail view model. It
 * holds the state label, last result and playlist detail across suspension points.
 */
package app.playlist.detail;

import com.valnodex.data.local.models.playlist.PlaylistDetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.details.playlist_detail.PlayListDetailViewModel", f = "PlayListDetailViewModel.kt", l = { 720, 721, 723, 726 }, m = "saveDetailToCache")
public final class SaveDetailContinuation extends ContinuationImpl
{
    // Holds the suspension point to resume at; its sign bit is set on resumption.
    public int label;
    public Object result;
    public PlaylistDetail detail;
    public final PlaylistDetailViewModel viewModel;

    public SaveDetailContinuation(PlaylistDetailViewModel viewModel, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // In Kotlin's suspend-function convention, the sign bit of label tells the callee it is
        // being resumed with this continuation rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return PlaylistDetailViewModel.syncPlaylist(viewModel, (PlaylistDetail)null, this);
    }
}
