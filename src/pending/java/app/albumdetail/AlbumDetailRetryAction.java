package app.albumdetail;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

public final class AlbumDetailRetryAction implements kk.a_2 {
    public final AlbumDetailFragment fragment;

    public AlbumDetailRetryAction(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each retry reloads the album detail from the start.
        fragment.loadAlbumDetail();
        return vj.d0_2.a;
    }
}
