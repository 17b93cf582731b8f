/*
 * Continuation object for LibraryObsaLinViewModel.requestUpdatedVideosIds. Its fields keep the int
 * values, the videoIds list, the current videoId and the last result between suspensions.
 */
package app.library.obsalin;

import java.util.List;

@ck.e_2(c = "com.valnodex.ui.views.base_fragments.library.music_videos.LibraryObsaLinViewModel", f = "LibraryObsaLinViewModel.kt", l = {80,
        82, 83, 85, 88, 91}, m = "requestUpdatedVideosIds")
public final class RequestUpdatedVideoIdsContinuation extends ck.c_2 {
   public int I$0;
   public int I$1;
   public Object result;
   public int label;
   public final LibraryObsaLinViewModel viewModel;
   public List videoIds;
   public String videoId;

   public RequestUpdatedVideoIdsContinuation(LibraryObsaLinViewModel viewModel, ck.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this object as a continuation that is resuming, not a
      // fresh call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters the static function with the view model, null for the other parameter, and this
      // continuation.
      return LibraryObsaLinViewModel.requestUpdatedVideosIds(this.viewModel, null, this);
   }
}
