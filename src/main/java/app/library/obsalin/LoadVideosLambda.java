/*
 * Restarts loading of the library: it hides the no-internet view, clears the view model's busy
 * flag, shows the shimmer placeholder and launches CheckUpdatedAtTask in the view model's scope.
 * The work runs on the IO dispatcher, and the Unit return value satisfies Function0.
 */
package app.library.obsalin;

import androidx.lifecycle.ViewModelKt;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoadVideosLambda implements Function0 {
   public final LibraryObsaLinFragment fragment;

   public LoadVideosLambda(LibraryObsaLinFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      LibraryObsaLinFragment var1 = this.fragment;
      var1.getBinding().noInternetConnection.hide();
      // isBusy is cleared before the task starts, so the launched check does not see a leftover
      // busy state from an earlier attempt.
      var1.getLibraryViewModel().isBusy = false;
      ViewUtils.show(var1.getBinding().shimmerLayout);
      LibraryObsaLinViewModel viewModel = var1.getLibraryViewModel();
      CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // Because the task runs in viewModelScope, it keeps going when the fragment's view is
      // destroyed and ends only when the view model is cleared.
      BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckUpdatedAtTask(viewModel, false, null));
      return Unit.INSTANCE;
   }
}
