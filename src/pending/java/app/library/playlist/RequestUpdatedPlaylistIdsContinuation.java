/*
 * Keeps the paused state of UserPlaylistsViewModel.requestUpdatedPlaylistIds across its
 * suspensions: label marks where to continue, the int, string and list fields keep locals, and
 * result receives the value it resumes with.
 */
package app.library.playlist;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.playlist.UserPlaylistsViewModel", f = "UserPlaylistsViewModel.kt", l = {85, 87, 88, 90, 93, 96}, m = "requestUpdatedPlaylistIds")
public final class RequestUpdatedPlaylistIdsContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public String L$0;
    public List L$1;
    public int label;
    public Object result;
    public final UserPlaylistsViewModel viewModel;

    public RequestUpdatedPlaylistIdsContinuation(UserPlaylistsViewModel userPlaylistsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resume, so the method reuses it rather than wrapping
        // a new one.
        this.label |= Integer.MIN_VALUE;
        return UserPlaylistsViewModel.requestUpdatedPlaylistIds$suspendImpl(this.viewModel, null, this);
    }
}
