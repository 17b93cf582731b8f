package app.playlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for checkWhetherLocalPlaylistsIsEmpty, keeping its result and resume state between
 * suspensions.
 */
@DebugMetadata(c = "com.valnodex.ui.views.my_library.playlist.MyPlaylistsViewModel", f = "MyPlaylistsViewModel.kt", l = 127, m = "checkWhetherLocalPlaylistsIsEmpty")
public final class CheckLocalPlaylistsEmptyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MyPlaylistsViewModel viewModel;

    public CheckLocalPlaylistsEmptyContinuation(MyPlaylistsViewModel myPlaylistsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = myPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the resumed function the continuation already exists, so it
        // does not wrap it again.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkWhetherLocalPlaylistsIsEmpty(this);
    }
}
