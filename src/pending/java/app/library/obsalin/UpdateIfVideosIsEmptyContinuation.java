package app.library.obsalin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Suspended state of updateIfVideosIsEmpty; it has one suspension point, so no locals are kept.
 */
@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.music_videos.LibraryObsaLinViewModel", f = "LibraryObsaLinViewModel.kt", l = 124, m = "updateIfVideosIsEmpty")
public final class UpdateIfVideosIsEmptyContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LibraryObsaLinViewModel viewModel;

   public UpdateIfVideosIsEmptyContinuation(LibraryObsaLinViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit signals a resume to the suspend function.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.updateIfVideosIsEmpty(this);
   }
}
