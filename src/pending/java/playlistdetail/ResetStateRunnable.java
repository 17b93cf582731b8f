package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

/**
 * Posted task clearing the downloading flag, the reverse of what PlaylistStateListener sets for a
 * non-empty download list.
 */
public final class ResetStateRunnable implements Runnable {

    public final MyPlayListDetailFragment fragment;

    public ResetStateRunnable(MyPlayListDetailFragment myPlayListDetailFragment) {
        fragment = myPlayListDetailFragment;
    }

    @Override
    public final void run() {
        fragment.getPlaylistViewModel().isPlaylistDownloading = false;
    }

}
