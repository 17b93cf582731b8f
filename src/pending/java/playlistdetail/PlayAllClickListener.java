/*
 * On tap, passes the adapter's songs, with 0 as the index argument, to the download view model's
 * launchWithList, together with a BindingOrPlaylistLambda built on the fragment.
 */
package playlistdetail;

import android.view.View;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import today.holders.BindingOrPlaylistLambda;
import app.mylibrary.MyLibraryViewModel;

public final class PlayAllClickListener implements View.OnClickListener {
    public final MyPlayListDetailFragment fragment;

    public PlayAllClickListener(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        var fragment = this.fragment;
        var viewModel = fragment.getDownloadViewModel();
        var songsAdapter = fragment.songsAdapter;
        // Throws if songsAdapter was never set, before anything reaches the view model.
        if (songsAdapter == null) {
            lk.k_2.j("songsAdapter");
            throw null;
        }
        MyLibraryViewModel.launchWithList(
            viewModel,
            wj.t_2.Q(songsAdapter.songs),
            0,
            new BindingOrPlaylistLambda(fragment, 1),
            null,
            16
        );
    }
}
