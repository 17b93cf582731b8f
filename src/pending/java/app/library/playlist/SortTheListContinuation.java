/*
 * Keeps the paused state of UserPlaylistsViewModel.sortTheList; it saves no locals, only label and
 * result.
 */
package app.library.playlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.playlist.UserPlaylistsViewModel", f = "UserPlaylistsViewModel.kt", l = {218}, m = "sortTheList")
public final class SortTheListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserPlaylistsViewModel viewModel;

    public SortTheListContinuation(UserPlaylistsViewModel userPlaylistsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells sortTheList this is a resume, so it reuses this object and reads
        // result instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.sortTheList(null, this);
    }
}
