/*
 * Callback that, when invoked, posts a MyLibraryEvent built from the fragment, song list and
 * position to the track list view's queue, deferring it to a later UI-thread pass instead of
 * running it inline.
 */
package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import java.util.List;

public final class PostSongsListAction implements kk.a_2 {
    public final MyPlayListDetailFragment fragment;
    public final List songs;
    public final int position;

    public PostSongsListAction(MyPlayListDetailFragment fragment, List songs, int position) {
        this.fragment = fragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        this.fragment.getBinding().playlistTracksRecyclerView
            .post((new MyLibraryEvent(this.fragment, this.songs, this.position)));
        return vj.d0_2.a;
    }

}
