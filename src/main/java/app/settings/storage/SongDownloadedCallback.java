/*
 * Result callback given to MediaStoreHelper.moveToMusic for one song. When both string results are
 * non-null, it posts SongErrorRunnable to the main thread with them, in the order received.
 */
package app.settings.storage;

import android.os.Handler;
import android.os.Looper;

import com.valnodex.data.local.models.song.SongSimpleDownloadInfo;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SongDownloadedCallback implements Function2 {
    public final SettingStorageFragment fragment;
    public final SongSimpleDownloadInfo songInfo;

    public SongDownloadedCallback(SettingStorageFragment fragment, SongSimpleDownloadInfo songInfo) {
        this.fragment = fragment;
        this.songInfo = songInfo;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String firstValue = (String)first;
        String secondValue = (String)second;
        // If either value is null, nothing is posted and the view model is not called for this
        // song.
        if (firstValue != null && secondValue != null) {
            (new Handler(Looper.getMainLooper())).post(new SongErrorRunnable(this.fragment, this.songInfo, firstValue, secondValue));
        }

        return Unit.INSTANCE;
    }
}
