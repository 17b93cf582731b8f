package app.playlist.detail;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for picking a playlist cover image.
 */
public final class PlaylistPickResultListener implements f.b_2 {
    public final PlayListDetailFragment fragment;

    public PlaylistPickResultListener(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Acts only when k equals -1 and l is an Intent with a data Uri. It then starts ChangeCoverJob
     * in the view model scope. Any other result does nothing.
     */
    @Override
    public void a(Object obj) {
        f.a_2 it = (f.a_2) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.k == -1) {
            Intent intent = it.l;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    PlaylistDetailViewModel playlistViewModel = fragment.getPlaylistViewModel();
                    playlistViewModel.getClass();
                    ja.a_2.f(ViewModelKt.getViewModelScope(playlistViewModel),
                            null,
                            new ChangeCoverJob(playlistViewModel, data, null),
                            3);
                }
            }
        }
    }
}
