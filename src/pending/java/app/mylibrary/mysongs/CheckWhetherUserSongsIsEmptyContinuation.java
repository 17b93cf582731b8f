/*
 * Continuation that re-enters MySongsViewModel.checkWhetherUserSongsIsEmpty when the coroutine
 * resumes. invokeSuspend stores the resume value in result and sets the sign bit of label, which
 * tells the method it is resuming rather than starting fresh. It then passes this continuation
 * back to the method.
 */
package app.mylibrary.mysongs;

import app.coroutines.ContinuationBase;
import app.coroutines.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.my_songs.MySongsViewModel", f = "MySongsViewModel.kt", l = {120}, m = "checkWhetherUserSongsIsEmpty")
public final class CheckWhetherUserSongsIsEmptyContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MySongsViewModel viewModel;

    public CheckWhetherUserSongsIsEmptyContinuation(MySongsViewModel mySongsViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.viewModel = mySongsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkWhetherUserSongsIsEmpty(this);
    }
}
