/*
 * Runs on its caller's thread. It resets the adapter's downloading state, launches
 * DispatchGroupRemovedJob in the view model scope with the current sortIndex, and posts
 * ClearPendingFlagRunnable to the main looper 200 ms later; that runnable sets the view model's
 * selectionMode to false.
 */
package app.playlist.detail;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import app.songlist.BaseSongAdapter;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the adapter's downloading state, starts a view model job and clears the
 * selection flag after a short delay.
 */
public final class RefreshAfterSelectionRunnable implements Runnable {
    public final PlayListDetailFragment fragment;

    public RefreshAfterSelectionRunnable(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A missing adapter throws here, so no job starts and the flag is never cleared.
        BaseSongAdapter baseSongAdapter = fragment.songsAdapter;
        if (baseSongAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        baseSongAdapter.resetDownloading();

        PlaylistDetailViewModel viewModel = fragment.getPlaylistViewModel();
        // sortIndex is read when the runnable runs, not when it was created.
        int sortIndex = fragment.getPlaylistViewModel().sortIndex;
        viewModel.getClass();
        ja.a_2.f(
                ViewModelKt.getViewModelScope(viewModel),
                null,
                new DispatchGroupRemovedJob(viewModel, sortIndex, null),
                3);

        // Clear the selection flag after 200 ms.
        Handler handler = new Handler(Looper.getMainLooper());
        // For 200 ms after this line, selectionMode keeps its old value. A new main-looper Handler
        // is made on each run.
        handler.postDelayed(new ClearPendingFlagRunnable(fragment), 200L);
    }
}
