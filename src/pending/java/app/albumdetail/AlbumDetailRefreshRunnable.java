/*
 * Refreshes the album detail. It resets the song adapter's downloading state, then launches a
 * refresh coroutine in the view model's scope with the current retry count. It also posts a task
 * to the main thread that clears the isDownloadOnly flag 200 ms later.
 */
package app.albumdetail;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import concurrency.CoroutineLaunchers;

import runtime.Intrinsics;

import app.songlist.BaseSongAdapter;

public final class AlbumDetailRefreshRunnable implements Runnable {
    public final AlbumDetailFragment fragment;

    public AlbumDetailRefreshRunnable(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AlbumDetailFragment f = fragment;
        BaseSongAdapter adapter = f.songsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        adapter.resetDownloading();
        AlbumDetailViewModel vm = f.getViewModel();
        // retryCount is read once and passed in, so later changes to the view model's count do not
        // reach this launch.
        int retryCount = f.getViewModel().retryCount;
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(vm), null, new RefreshAlbumCoroutine(vm, retryCount, null), 3);
        new Handler(Looper.getMainLooper()).postDelayed(new ClearLoadingFlagRunnable(f), 200L);
    }
}
