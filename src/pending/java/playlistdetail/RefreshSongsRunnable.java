package playlistdetail;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import playlist.SortSongsCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Resets download marks, re-sorts by the current sort index, then refreshes after a short wait.
 */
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
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        songsAdapter.resetDownloading();
        var viewModel = fragment.getPlaylistViewModel();
        int sortIndex = fragment.getPlaylistViewModel().sortIndex;
        viewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new SortSongsCoroutine(viewModel, sortIndex, null));
        // The 200 ms delay gives the sort coroutine time before the follow-up runs on the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new AppComponent(fragment), 200L);
    }
}
