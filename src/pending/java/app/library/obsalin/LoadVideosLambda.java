package app.library.obsalin;

import androidx.lifecycle.ViewModelKt;

import ui.ViewUtils;

/**
 * Retry action: hides the offline banner, clears the busy flag, shows the shimmer, then starts a
 * fresh update check.
 */
public final class LoadVideosLambda implements kk.a_2 {
   public final LibraryObsaLinFragment fragment;

   public LoadVideosLambda(LibraryObsaLinFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      LibraryObsaLinFragment var1 = this.fragment;
      var1.getBinding().noInternetConnection.hide();
      // Clearing isBusy first lets the update task run instead of being skipped as already in
      // progress.
      var1.getLibraryViewModel().isBusy = false;
      ViewUtils.showShimmer(var1.getBinding().shimmerLayout);
      LibraryObsaLinViewModel viewModel = var1.getLibraryViewModel();
      xk.g0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
      fl.c_2 dispatcher = xk.y0_2.a;
      ja.a_2.f(viewModelScope, fl.b_2.k, new CheckUpdatedAtTask(viewModel, false, null), 2);
      return vj.d0_2.a;
   }
}
