/*
 * Holds the suspended state of AlbumDetailViewModel.loadFromLocal between resumptions: an album
 * detail, the last resumed result and a label.
 */
package app.albumdetail;

import com.valnodex.data.local.models.album.AlbumDetail;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.details.album_detail.AlbumDetailViewModel", f = "AlbumDetailViewModel.kt", l = {153,    154, 155}, m = "loadFromLocal")

public final class LoadFromLocalContinuation extends ContinuationImpl {
    public AlbumDetail detail;
    public Object result;
    public int label;
    public final AlbumDetailViewModel viewModel;

        public LoadFromLocalContinuation(AlbumDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
                this.viewModel = viewModel;
    }

    @Override
        public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set on the label before re-entering loadFromLocal, which receives this
        // same object rather than a new continuation.
        this.label |= Integer.MIN_VALUE;
        return AlbumDetailViewModel.loadFromLocal(viewModel, this);
    }
}
