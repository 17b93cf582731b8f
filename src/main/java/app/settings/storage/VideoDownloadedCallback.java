/*
 * Result callback given to MediaStoreHelper.copyToMovies for one video. When both string results
 * are non-null, it posts VideoErrorRunnable to the main thread with them, in the order received.
 */
package app.settings.storage;

import android.os.Handler;
import android.os.Looper;

import com.valnodex.data.local.models.music_video.SimpleDownloadedVideos;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class VideoDownloadedCallback implements Function2 {
    public final SettingStorageFragment fragment;
    public final SimpleDownloadedVideos video;

    public VideoDownloadedCallback(SettingStorageFragment fragment, SimpleDownloadedVideos video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String firstValue = (String)first;
        String secondValue = (String)second;
        // If either value is null, nothing is posted and the view model is not called for this
        // video.
        if (firstValue != null && secondValue != null) {
            (new Handler(Looper.getMainLooper())).post(new VideoErrorRunnable(this.fragment, this.video, firstValue, secondValue));
        }

        return Unit.INSTANCE;
    }
}
