/*
 * Callback that passes a chosen PlaylistDownloadStateOptions value to the fragment's playlist view
 * model through changeDownloadState, and returns Unit so it fits a Kotlin one-argument function
 * type.
 */
package playlistdetail;

import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DownloadStateListener implements Function1 {

    public final MyPlayListDetailFragment fragment;

    public DownloadStateListener(MyPlayListDetailFragment myPlayListDetailFragment) {
        fragment = myPlayListDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaylistDownloadStateOptions playlistDownloadStateOptions = (PlaylistDownloadStateOptions) obj;
        // A null option fails here with NullPointerException, before the view model is touched.
        Intrinsics.checkNotNullParameter(playlistDownloadStateOptions, "it");
        MyPlayListDetailFragment myPlayListDetailFragment = fragment;
        myPlayListDetailFragment.getPlaylistViewModel().changeDownloadState(playlistDownloadStateOptions);
        return Unit.INSTANCE;
    }

}
