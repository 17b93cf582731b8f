/*
 * Suspension state for PlaylistDetailViewModel.checkForDiskCache. It holds the view model, a
 * playlistDetail slot, the label and the last result. On resume it re-enters checkForDiskCache,
 * passing itself and null for the other argument, so the call continues from these fields.
 */
package app.playlist.detail;

import com.valnodex.data.local.models.playlist.PlaylistDetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Coroutine continuation for PlaylistDetailViewModel#checkForDiskCache().
 */
@DebugMetadata(
        c = "com.valnodex.ui.views.details.playlist_detail.PlayListDetailViewModel",
        f = "PlayListDetailViewModel.kt",
        l = {118},
        m = "checkForDiskCache"
)
public final class CheckDiskCacheContinuation extends ContinuationImpl {
    public final PlaylistDetailViewModel viewModel;

    // Keeps the playlist detail across the suspension point.
    public PlaylistDetail playlistDetail;
    public int label;
    public Object result;

    public CheckDiskCacheContinuation(PlaylistDetailViewModel viewModel, ContinuationImpl cont) {
        super(cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entry, so checkForDiskCache is called with the
        // label carrying that bit.
        this.label |= Integer.MIN_VALUE;
        return PlaylistDetailViewModel.checkForDiskCache(this.viewModel, null, this);
    }
}
