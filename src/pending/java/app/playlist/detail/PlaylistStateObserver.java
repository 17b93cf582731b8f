/*
 * Reacts to a boolean result for the playlist detail screen. On the view model's first load, it
 * weighs that flag, network connectivity and the forceRefresh navigation argument. It then either
 * hides the no-connection view, sets up the views and starts loadPlaylistDetail, or swaps the
 * loading view for the no-connection view. After a first load has started, it sets up the views
 * again and reapplies the view model's current uiState.
 */
package app.playlist.detail;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistStateObserver implements Function1 {

    public final PlayListDetailFragment fragment;

    public PlaylistStateObserver(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the argument, so a null value throws NullPointerException.
        boolean isSuccess = (boolean) obj;
        PlayListDetailFragment fragment = this.fragment;
        if (fragment.getPlaylistViewModel().isFirstLoad) {
            boolean isNetworkConnected = fragment.getNetworkHelper().isConnected();
            if (isNetworkConnected && !isSuccess) {
                fragment.getBinding().noConnectionView.hide();
                fragment.setupViews();
                fragment.getPlaylistViewModel().loadPlaylistDetail(fragment.getNavArgs().forceRefresh);
                fragment.getPlaylistViewModel().isFirstLoad = false;
            } else if (isNetworkConnected && fragment.getNavArgs().forceRefresh) {
                fragment.getBinding().noConnectionView.hide();
                fragment.setupViews();
                fragment.getPlaylistViewModel().loadPlaylistDetail(fragment.getNavArgs().forceRefresh);
                fragment.getPlaylistViewModel().isFirstLoad = false;
            } else if (isSuccess) {
                fragment.getBinding().noConnectionView.hide();
                fragment.setupViews();
                // Reached only when isSuccess is true and the device is either offline or
                // forceRefresh is false. For example, isSuccess true, connected true and
                // forceRefresh false loads with false.
                fragment.getPlaylistViewModel().loadPlaylistDetail(false);
                // Clearing the flag sends every later call to the reapply branch below.
                fragment.getPlaylistViewModel().isFirstLoad = false;
            } else {
                // Reached only when offline and isSuccess is false. The 0 passed to setVisibility
                // is View.VISIBLE.
                fragment.getBinding().loadingView.hide();
                fragment.getBinding().noConnectionView.setVisibility(0);
            }
        } else {
            fragment.setupViews();
            fragment.applyUiState((PlaylistDetailUiState) fragment.getPlaylistViewModel().uiState.state.getValue());
        }
        return Unit.INSTANCE;
    }
}
