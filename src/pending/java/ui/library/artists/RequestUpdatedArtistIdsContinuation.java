/*
 * Holds the locals of a suspended artist-id request between suspension points: the current id, a
 * count, an index and the artist list. When resumed, it stores the result and calls
 * UserArtistsViewModel.syncUserArtists again with itself as the continuation, so that call can
 * continue from the saved values.
 */
package ui.library.artists;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.artists.UserArtistsViewModel", f = "UserArtistsViewModel.kt", l = {81, 83, 84, 86, 89, 92}, m = "requestUpdatedArtistIds")
public final class RequestUpdatedArtistIdsContinuation extends ContinuationImpl {
  
  public String currentId;
  
  public Object result;
  
  public int suspendState;

  public int count;

  public int index;

  public List artistList;

  public final UserArtistsViewModel viewModel;

  public RequestUpdatedArtistIdsContinuation(UserArtistsViewModel viewModel,
                                                     ContinuationImpl completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object suspendResult) {
    this.result = suspendResult;
    // ORing in the sign bit (0x80000000) marks this call as a resumption, so the called method can
    // tell it apart from a fresh call.
    this.suspendState = ((int)suspendState | -2147483648);
    return UserArtistsViewModel.syncUserArtists(viewModel, null, this);
  }
}
