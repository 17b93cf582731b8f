package app.playlist.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Callback for picking a playlist cover image.
 */
public final class PlaylistPickResultListener implements ActivityResultCallback<ActivityResult> {
    public final PlayListDetailFragment fragment;

    public PlaylistPickResultListener(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Acts only when the result code is -1 and the result Intent has a data Uri. It then starts ChangeCoverJob
     * in the view model scope. Any other result does nothing.
     */
    @Override
    public void onActivityResult(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getResultCode() == Activity.RESULT_OK) {
            Intent intent = it.getData();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    PlaylistDetailViewModel playlistViewModel = fragment.getPlaylistViewModel();
                    playlistViewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(playlistViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ChangeCoverJob(playlistViewModel, data, null));
                }
            }
        }
    }
}
