/*
 * Continuation object for LibraryObsaLinViewModel.requestUserVideosByIds. It keeps an iterator,
 * the videoIds value, the current videoId and two int fields, so the work can resume at the same
 * element after each suspension.
 */
package app.library.obsalin;

import java.util.Iterator;

@ck.e_2(c = "com.valnodex.ui.views.base_fragments.library.music_videos.LibraryObsaLinViewModel", f = "LibraryObsaLinViewModel.kt", l = {105,
        107, 119}, m = "requestUserVideosByIds")
public final class RequestUserVideosByIdsContinuation extends ck.c_2 {
   public int I$0;
   public int I$1;
   public Object result;
   public int label;
   public Iterator iterator;
   public final LibraryObsaLinViewModel viewModel;
   public lk.o_2 videoIds;
   public String videoId;

   public RequestUserVideosByIdsContinuation(LibraryObsaLinViewModel viewModel, ck.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label marks this as a continuation that is resuming rather than a new
      // call.
      this.label |= Integer.MIN_VALUE;
      // Here the continuation is the first argument, and null is passed for both other parameters.
      return this.viewModel.requestUserVideosByIds(this, null, null);
   }
}
