package app.playlist.detail;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import views.SongItemView;

/**
 * Passes the tag of a bound song view on to the fragment's songs adapter.
 */
public final class SongTagRunnable implements Runnable {

    /**
     * Both references are held until run, so the fragment and view stay reachable while this is
     * pending.
     */
    public final PlayListDetailFragment fragment;
    public final SongItemView            songView;

    public SongTagRunnable(PlayListDetailFragment fragment, SongItemView songView) {
        this.fragment  = fragment;
        this.songView  = songView;
    }

    @Override
    public void run() {
        // Reads the tag at run time, so the adapter gets whatever tag the view carries when this
        // runs, not when it was posted.
        fragment.songsAdapter.setCurrentTag(songView.getTag());
    }
}
