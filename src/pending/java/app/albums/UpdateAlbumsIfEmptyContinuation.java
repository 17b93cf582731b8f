/*
 * Suspension state for UserAlbumsViewModel.updateIfAlbumsIsEmpty, holding the view model, the
 * latest result and a resume label.
 */
package app.albums;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.albums.UserAlbumsViewModel", f = "UserAlbumsViewModel.kt", l = {128}, m = "updateIfAlbumsIsEmpty")
public final class UpdateAlbumsIfEmptyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final app.albums.UserAlbumsViewModel viewModel;

    public UpdateAlbumsIfEmptyContinuation(app.albums.UserAlbumsViewModel viewModel, ContinuationImpl $completion) {
        super($completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of label marks a resume, so updateIfAlbumsIsEmpty, re-entered with this
        // object, continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        return viewModel.updateIfAlbumsIsEmpty(this);
    }
}
