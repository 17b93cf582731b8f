/*
 * Holds the suspended state of AlbumDetailViewModel.checkForDiskCache between resumptions: an
 * album detail, the last resumed result and a label. On resume it stores the result, sets the
 * label's sign bit, and calls checkForDiskCache again with this same object and a null detail
 * argument.
 */
package app.albumdetail;

import com.valnodex.data.local.models.album.AlbumDetail;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.details.album_detail.AlbumDetailViewModel", f = "AlbumDetailViewModel.kt", l = 99, m = "checkForDiskCache")

public final class CheckForDiskCacheContinuation extends ContinuationImpl {
    public AlbumDetail detail;
    public Object result;
    public int label;
    public final AlbumDetailViewModel viewModel;

        public CheckForDiskCacheContinuation(AlbumDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
                this.viewModel = viewModel;
    }

    @Override
        public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return AlbumDetailViewModel.checkForDiskCache(viewModel, null, this);
    }
}
