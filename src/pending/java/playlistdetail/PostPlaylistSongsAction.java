/*
 * Callback that, when invoked, posts a LoadUserArtistsAction carrying the fragment, song list and
 * position to the track list view, so that work runs later on the UI thread rather than inside the
 * caller.
 */
package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import java.util.List;

public final class PostPlaylistSongsAction implements kk.a_2 {
    public final MyPlayListDetailFragment fragment;
    public final List songs;
    public final int position;

    public PostPlaylistSongsAction(MyPlayListDetailFragment fragment, List songs, int position) {
        this.fragment = fragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        this.fragment.getBinding().playlistTracksRecyclerView
            .post((new LoadUserArtistsAction(this.fragment, this.songs, this.position)));
        return vj.d0_2.a;
    }
}
