/*
 * Continuation for the view model's list sorting. When resumed, it stores the result and calls
 * sortTheList again with itself as the continuation.
 */
package ui.library.artists;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.artists.UserArtistsViewModel", f = "UserArtistsViewModel.kt", l = 174, m = "sortTheList")
public final class SortTheListContinuation extends ContinuationImpl {
    
    public Object result;
    
    public int suspendState;

    public final UserArtistsViewModel viewModel;

    public SortTheListContinuation(final UserArtistsViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption rather than a fresh start.
        this.suspendState = ((int)suspendState | -2147483648);
        return viewModel.sortTheList(null, this);
    }
}
