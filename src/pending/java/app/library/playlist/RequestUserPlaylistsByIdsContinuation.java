/*
 * Keeps the paused state of UserPlaylistsViewModel.requestUserPlaylistsByIds across its
 * suspensions; label marks where to continue and result holds the value it resumes with.
 */
package app.library.playlist;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.playlist.UserPlaylistsViewModel", f = "UserPlaylistsViewModel.kt", l = {110, 120}, m = "requestUserPlaylistsByIds")
public final class RequestUserPlaylistsByIdsContinuation extends ContinuationImpl {
    public int I$0;
    public String L$0;
    public lk.o_2 L$1;
    // The saved iterator lets a loop continue from the element it had reached before suspending.
    public Iterator L$2;
    public int label;
    public Object result;
    public final UserPlaylistsViewModel viewModel;

    public RequestUserPlaylistsByIdsContinuation(UserPlaylistsViewModel userPlaylistsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the method reuses this object and its saved fields
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestUserPlaylistsByIds(this, null, null);
    }
}
