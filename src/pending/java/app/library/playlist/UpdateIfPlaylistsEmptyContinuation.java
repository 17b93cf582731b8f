/*
 * Coroutine continuation for the view model's updateIfPlaylistsIsEmpty suspend function. On resume
 * it stores the result and re-enters that function with itself, so the function continues from the
 * state saved in label.
 */
package app.library.playlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.playlist.UserPlaylistsViewModel", f = "UserPlaylistsViewModel.kt", l = {129}, m = "updateIfPlaylistsIsEmpty")
public final class UpdateIfPlaylistsEmptyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserPlaylistsViewModel viewModel;

    public UpdateIfPlaylistsEmptyContinuation(UserPlaylistsViewModel userPlaylistsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = userPlaylistsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume, letting the suspend function
        // tell it from a fresh call and reuse this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.updateIfPlaylistsIsEmpty(this);
    }
}
