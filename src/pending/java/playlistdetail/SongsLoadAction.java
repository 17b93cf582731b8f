/*
 * Callback that starts CheckPlaylistCachedJob in the playlist view model's coroutine scope and
 * hands the job a LoadingStateObserver tied to this fragment. Each call launches a new job, so
 * invoking it twice starts two checks.
 */
package playlistdetail;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import coroutines.CoroutineLaunchers;
import functions.Function0;
import app.playlist.detail.CheckPlaylistCachedJob;
import app.playlist.detail.PlaylistDetailViewModel;
import runtime.Unit;

public final class SongsLoadAction implements Function0 {
    public final MyPlayListDetailFragment fragment;

    public SongsLoadAction(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MyPlayListDetailFragment myPlayListDetailFragment = this.fragment;
        PlaylistDetailViewModel playlistViewModel = myPlayListDetailFragment.getPlaylistViewModel();
        LoadingStateObserver loadingStateObserver = new LoadingStateObserver(myPlayListDetailFragment);
        // Because the job runs in viewModelScope, it is cancelled when the view model is cleared
        // rather than when the caller goes away.
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(playlistViewModel), null, new CheckPlaylistCachedJob(playlistViewModel, loadingStateObserver, null), 3);
        return Unit.INSTANCE;
    }
}
