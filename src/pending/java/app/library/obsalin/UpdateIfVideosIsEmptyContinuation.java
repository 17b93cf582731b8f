/*
 * Continuation object for LibraryObsaLinViewModel.updateIfVideosIsEmpty; it stores the resumed
 * result and re-enters that function with itself.
 */
package app.library.obsalin;

@ck.e_2(c = "com.valnodex.ui.views.base_fragments.library.music_videos.LibraryObsaLinViewModel", f = "LibraryObsaLinViewModel.kt", l = 124, m = "updateIfVideosIsEmpty")
public final class UpdateIfVideosIsEmptyContinuation extends ck.c_2 {
   public Object result;
   public int label;
   public final LibraryObsaLinViewModel viewModel;

   public UpdateIfVideosIsEmptyContinuation(LibraryObsaLinViewModel viewModel, ck.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label tells the function that this continuation is resuming and is not a
      // new call.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.updateIfVideosIsEmpty(this);
   }
}
