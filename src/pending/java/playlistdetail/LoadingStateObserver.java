/*
 * Reacts to a boolean loading signal for the playlist detail screen. On the view model's first
 * load, it either builds the track list and loads the playlist, or shows the loading view with a
 * no-internet notice. After the first load, each signal rebuilds the list and re-renders the view
 * model's current UI state.
 */
package playlistdetail;

import android.view.View;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import playlist.PlaylistDetailUiState;

public final class LoadingStateObserver implements kk.l_2 {
    public final MyPlayListDetailFragment fragment;

    public LoadingStateObserver(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        boolean isLoading = (Boolean) value;
        MyPlayListDetailFragment fragment = this.fragment;
        if (fragment.getPlaylistViewModel().isFirstLoad) {
            var isConnected = fragment.getNetworkHelper().isConnected();
            // For example, connected with loading true and downloadOnOpen false skips the first
            // two branches and loads with false. Offline and not loading falls through to the last
            // branch, which leaves isFirstLoad true, so a later signal tries again.
            if (isConnected && !isLoading) {
                fragment.getBinding().noInternetConnection.setVisibility(View.GONE);
                fragment.setupTracksList();
                fragment.getPlaylistViewModel().loadPlaylistDetail(fragment.getPlaylistArgs().downloadOnOpen);
                // Cleared only in the branches that load, so later signals take the re-render path
                // instead.
                fragment.getPlaylistViewModel().isFirstLoad = false;
            } else if (isConnected && fragment.getPlaylistArgs().downloadOnOpen) {
                fragment.getBinding().noInternetConnection.setVisibility(View.GONE);
                fragment.setupTracksList();
                fragment.getPlaylistViewModel().loadPlaylistDetail(fragment.getPlaylistArgs().downloadOnOpen);
                fragment.getPlaylistViewModel().isFirstLoad = false;
            } else if (isLoading) {
                fragment.getBinding().noInternetConnection.setVisibility(View.GONE);
                fragment.setupTracksList();
                fragment.getPlaylistViewModel().loadPlaylistDetail(false);
                fragment.getPlaylistViewModel().isFirstLoad = false;
            } else {
                fragment.getBinding().loadingView.show();
                fragment.getBinding().noInternetConnection.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.setupTracksList();
            fragment.renderState((PlaylistDetailUiState) fragment.getPlaylistViewModel().uiState.k.getValue());
        }

        return vj.d0_2.a;
    }
}
