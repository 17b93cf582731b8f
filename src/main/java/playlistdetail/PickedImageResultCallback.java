/*
 * Receives the result of the image-picking activity. On success, it launches ChangeCoverJob in the
 * playlist view model's scope with the picked image's URI. A cancelled result, a missing intent or
 * a missing URI each end silently with no change.
 */
package playlistdetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import app.playlist.detail.ChangeCoverJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PickedImageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MyPlayListDetailFragment fragment;

    public PickedImageResultCallback(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "it");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Uri imageUrl = intent.getData();
                if (imageUrl != null) {
                    var viewModel = fragment.getPlaylistViewModel();
                    viewModel.getClass();
                    // Because it runs in the view model's scope, the job is not tied to the
                    // fragment's view and is cancelled only when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ChangeCoverJob(viewModel, imageUrl, null));
                }
            }
        }
    }
}
