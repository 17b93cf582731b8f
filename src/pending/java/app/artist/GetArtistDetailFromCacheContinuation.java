/*
 * Continuation that keeps getArtistDetailFromCache's working state across a suspension. It holds
 * the cached albums, playlists and songs along with the label, and invokeSuspend re-enters the
 * static view model method with this object so that it resumes where it stopped.
 */
package app.artist;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.details.artist_detail.ArtistDetailViewModel", f = "ArtistDetailViewModel.kt", l = {77}, m = "getArtistDetailFromCache")
public final class GetArtistDetailFromCacheContinuation extends ContinuationImpl {
    // These lists keep the method's local values while it is suspended.
    public List cachedAlbums;
    public List cachedPlaylists;
    public List cachedSongs;
    public int label;

    public final ArtistDetailViewModel viewModel;
    public Object result;

    public GetArtistDetailFromCacheContinuation(ArtistDetailViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for every other argument; the method reads its state from this
        // continuation instead.
        return ArtistDetailViewModel.getArtistDetailFromCache(this.viewModel, null, null, null, null, this);
    }
}
