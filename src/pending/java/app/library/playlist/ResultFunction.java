/*
 * Mode-switched action. Mode 0 restarts the playlists load on a UserPlaylistsFragment. It clears
 * the view model's isFetching flag, starts the shimmer placeholder and launches
 * RefreshPlaylistsContinuation in the view model's scope, with CoroutineErrors.handler in the
 * context. Any other mode sends a ToggleRepeat action to a DeepSearchAllResultFragment's player
 * view model.
 */
package app.library.playlist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.playback.events.PlayerAction;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import app.media2.CoroutineErrors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import views.ViewUtils;

public final class ResultFunction implements Function0 {
    public final int mode;
    public final Fragment fragment;

    public ResultFunction(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                UserPlaylistsFragment userPlaylistsFragment = (UserPlaylistsFragment) fragment;
                userPlaylistsFragment.getViewModel().isFetching = false;
                // The shimmer starts before the refresh is launched, so the placeholder is showing
                // while it runs.
                ViewUtils.startShimmer(userPlaylistsFragment.getBinding().shimmerLayout);
                UserPlaylistsViewModel viewModel = userPlaylistsFragment.getViewModel();
                viewModel.getClass();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                ja.a_2.f(viewModelScope, fl.b_2.k.plus(CoroutineErrors.handler), new RefreshPlaylistsContinuation(viewModel, null), 2);
                return Unit.INSTANCE;
            }
            // Each call builds a new ToggleRepeat, so every tap toggles repeat again.
            default:
                ((DeepSearchAllResultFragment) fragment).getPlayerViewModel().onAction(new PlayerAction.ToggleRepeat());
                return Unit.INSTANCE;
        }
    }
}
