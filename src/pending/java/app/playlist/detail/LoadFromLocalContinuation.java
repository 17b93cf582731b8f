/*
 * Holds the suspended state of PlaylistDetailViewModel.loadFromLocal so the coroutine can resume
 * it. On resume, invokeSuspend stores the resumed value, marks label, and calls loadFromLocal
 * again with this same object. That lets playlistDetail and result carry across each suspension.
 */
package app.playlist.detail;

import com.valnodex.data.local.models.playlist.PlaylistDetail;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.details.playlist_detail.PlayListDetailViewModel", f = "PlayListDetailViewModel.kt", l = {170, 171, 174}, m = "loadFromLocal")
public final class LoadFromLocalContinuation extends ContinuationImpl {
    public PlaylistDetail playlistDetail;
    public Object result;
    public final PlaylistDetailViewModel viewModel;
    public int label;

    public LoadFromLocalContinuation(PlaylistDetailViewModel playlistDetailViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = playlistDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set. The lower bits of label keep the value they already had.
        this.label |= Integer.MIN_VALUE;
        return PlaylistDetailViewModel.loadFromLocal(this.viewModel, this);
    }
}
