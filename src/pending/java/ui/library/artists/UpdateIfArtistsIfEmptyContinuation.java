/*
 * Continuation for the view model's empty-collection check. When resumed, it stores the result and
 * calls checkIfEmpty again with itself, so the check can continue after its suspension point.
 */
package ui.library.artists;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.artists.UserArtistsViewModel", f = "UserArtistsViewModel.kt", l = 121, m = "updateIfArtistsIfEmpty")
public final class UpdateIfArtistsIfEmptyContinuation extends ContinuationImpl {
  
  public Object result;

  public int suspendState;

  public final UserArtistsViewModel viewModel;

  public UpdateIfArtistsIfEmptyContinuation(final UserArtistsViewModel viewModel,
                                                   ContinuationImpl completion) {
    super(completion);
    this.viewModel = viewModel;
  }


  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Setting the sign bit marks the call as a resumption rather than a fresh call.
    this.suspendState = ((int)suspendState | -2147483648);
    return viewModel.checkIfEmpty(this);
  }
}
