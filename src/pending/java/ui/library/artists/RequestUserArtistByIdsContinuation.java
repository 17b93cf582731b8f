/*
 * Holds the locals of a suspended per-id artist request between suspension points: the current id,
 * a reference to an artist id, the iterator and an index. When resumed, it stores the result and
 * calls updateArtistsInChunks again with itself as the continuation.
 */
package ui.library.artists;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.artists.UserArtistsViewModel", f = "UserArtistsViewModel.kt", l = {106, 116}, m = "requestUserArtistByIds")
public final class RequestUserArtistByIdsContinuation extends ContinuationImpl {
  
  public String currentId;
  
  public ObjectRef artistIdRef;

  public Iterator iterator;

  public Object result;
  
  public int suspendState;

  public int index;

  public final UserArtistsViewModel viewModel;

  public RequestUserArtistByIdsContinuation(UserArtistsViewModel viewModel,
                                                    ContinuationImpl completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Setting the sign bit marks a resumption; the two null arguments are passed because the saved
    // fields carry the state.
    this.suspendState = ((int)suspendState | -2147483648);
    return this.viewModel.updateArtistsInChunks(this, null, null);
  }
}
