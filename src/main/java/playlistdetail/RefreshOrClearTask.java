/*
 * Runnable shared by two screens. For action 0, it marks every playlist song as downloading in the
 * adapter, then hands a copy of the adapter's song list to the view model. For any other action,
 * it dismisses the storage settings refresher if one exists and then clears the reference.
 */
package playlistdetail;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared runnable; {@code action} selects which host fragment's task runs.
 */
public final class RefreshOrClearTask implements Runnable {
    public final int action;
    public final Fragment host;

    public RefreshOrClearTask(Fragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                var fragment = (MyPlayListDetailFragment) host;
                var songsAdapter = fragment.songsAdapter;
                if (songsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                    throw null;
                }
                songsAdapter.markAllDownloading();
                var viewModel = fragment.getPlaylistViewModel();
                var adapter = fragment.songsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                    throw null;
                }
                // toList gives the view model a separate list, so later additions or removals in
                // the adapter's collection do not change what the view model received.
                viewModel.replaceSongs(CollectionsKt.toList(adapter.songs));
                break;
            default:
                var f = (SettingStorageFragment) host;
                var refresher2 = f.refresher;
                if (refresher2 != null) {
                    refresher2.dismissSafely();
                }
                // Cleared even when the refresher was already null, so a second run finds nothing
                // to dismiss.
                f.refresher = null;
                break;
        }
    }
}
