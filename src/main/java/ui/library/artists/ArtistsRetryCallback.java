/*
 * Retry action for the no-internet layout. It hides the error, marks the artists as unsynced and
 * shows the loading shimmer, then launches a fresh load of the user's artists on the IO dispatcher
 * in the view model's scope.
 */
package ui.library.artists;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineLaunchers;
import app.media2.CoroutineErrors;
import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ArtistsRetryCallback implements Function0 {
  public ArtistsRetryCallback(UserArtistsFragment fragment) {
    this.fragment = fragment;
  }

  public final UserArtistsFragment fragment;

  @Override
  public final Object invoke() {
    fragment.getBinding().noInternetConnection.hide();
    // Reset so that a recreated view keeps the shimmer until showInitialState marks the artists as
    // synced again.
    fragment.getViewModel().isUserArtistsSynced = false;
    ViewUtils.show(fragment.getBinding().shimmerLayout);
    UserArtistsViewModel viewModel = fragment.getViewModel();
    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
    CoroutineLaunchers.launch(scope, Dispatchers.getIO().plus(CoroutineErrors.handler),
            new LoadUserArtistsAction(viewModel, null), 2);
    return Unit.INSTANCE;
  }
}
