/*
 * One listener type fills three roles, and target is cast to a different class in each callback: a
 * MyPlayListDetailFragment for download-list results, a ScheduledFuture for task completion, and a
 * PlaybackService for playback events. Registering an instance for a role whose callback expects
 * another target type raises ClassCastException.
 */
package playlistdetail;

import com.valnodex.R;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

import collections.Intrinsics;
import download.DownloadTask;
import media.PlaybackService;
import media.PlaybackSession;
import observers.ResultObserver;
import tasks.CompletedTask;
import tasks.CompletionListener;

public final class PlaylistStateListener implements ResultObserver, CompletionListener, PlaybackService.Listener {
    public final Object target;

    public PlaylistStateListener(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Object param) {
        MyPlayListDetailFragment fragment = (MyPlayListDetailFragment) target;
        List list = (List) param;
        Intrinsics.checkNotNullParameter(list, "it");
        // An empty list changes nothing. Otherwise the flag turns on, the download button
        // shows a stop icon, and each task posts its own row update.
        if (!list.isEmpty()) {
            fragment.getPlaylistViewModel().isPlaylistDownloading = true;
            fragment.setButtonIcon(fragment.getBinding().downloadButton, R.drawable.ic_outline_stop_circle_24);
            for (DownloadTask task : (List<DownloadTask>) list) {
                // Each update is posted to the song list view, so it runs later on the UI thread
                // rather than inside this callback.
                fragment.getBinding().songsRecyclerView.post(new DownloadItemUpdater(fragment, task));
            }
        }
    }

    /**
     * Completion cancels the scheduled future without interrupting a run already in progress.
     */
    @Override
    public void onComplete(CompletedTask event) {
        ((ScheduledFuture<?>) target).cancel(false);
    }

    @Override
    public void onEvent(PlaybackSession.Event event) {
        ((PlaybackService) target).session.player.stop();
    }
}
