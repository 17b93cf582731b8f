package playlistdetail;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import playlist.UpdateCoverCoroutine;

/**
 * Handles the image picker result and starts a cover update with the chosen image.
 */
public final class PickedImageResultCallback implements f.b_2 {
    public final MyPlayListDetailFragment fragment;

    public PickedImageResultCallback(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        var activityResult = (f.a_2) obj;
        lk.k_2.e(activityResult, "it");
        // -1 is the activity result OK code; cancels and other codes are ignored.
        if (activityResult.k == -1) {
            Intent intent = activityResult.l;
            if (intent != null) {
                Uri imageUrl = intent.getData();
                // A result with no data URI is ignored as well.
                if (imageUrl != null) {
                    var viewModel = fragment.getPlaylistViewModel();
                    viewModel.getClass();
                    ja.a_2.f(ViewModelKt.getViewModelScope(viewModel),
                        null,
                        new UpdateCoverCoroutine(viewModel, imageUrl, null),
                        3
                    );
                }
            }
        }
    }
}
