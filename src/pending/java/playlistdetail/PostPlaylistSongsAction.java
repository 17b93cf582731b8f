package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Like PostSongsListAction, but posts the user-artists load instead.
 */
public final class PostPlaylistSongsAction implements Function0 {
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
        return Unit.INSTANCE;
    }
}
