/*
 * Resets the adapter's downloading marks, launches SortSongsCoroutine in the view model's scope
 * with the current sortIndex, and 200 ms later posts an AppComponent task for the fragment on the
 * main thread.
 */
package playlistdetail;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import playlist.SortSongsCoroutine;

public final class RefreshSongsRunnable implements Runnable {
    public final MyPlayListDetailFragment fragment;

    public RefreshSongsRunnable(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        var fragment = this.fragment;
        var songsAdapter = fragment.songsAdapter;
        if (songsAdapter == null) {
            lk.k_2.j("songsAdapter");
            throw null;
        }
        songsAdapter.resetDownloading();
        var viewModel = fragment.getPlaylistViewModel();
        int sortIndex = fragment.getPlaylistViewModel().sortIndex;
        viewModel.getClass();
        ja.a_2.f(ViewModelKt.getViewModelScope(viewModel),
            null,
            new SortSongsCoroutine(viewModel, sortIndex, null), 3
        );
        // A main-looper Handler delivers the task on the UI thread from any calling thread; the
        // 200 ms delay is fixed and does not wait for the coroutine to finish.
        new Handler(Looper.getMainLooper()).postDelayed(new AppComponent(fragment), 200L);
    }
}
