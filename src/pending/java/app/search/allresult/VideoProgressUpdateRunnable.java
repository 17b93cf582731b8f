package app.search.allresult;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import app.belvozo.MusicVideoAdapter;

import app.download.DownloadTask;

import lk.Intrinsics;

/**
 * Runnable that passes a download task's current progress to the fragment's videos adapter, keyed
 * by the task's tag.
 */
public final class VideoProgressUpdateRunnable implements Runnable {
    public final DeepSearchAllResultFragment fragment;
    public final DownloadTask task;

    public VideoProgressUpdateRunnable(DeepSearchAllResultFragment deepSearchAllResultFragment, DownloadTask downloadTask) {
        this.fragment = deepSearchAllResultFragment;
        this.task = downloadTask;
    }

    @Override
    public final void run() {
        MusicVideoAdapter videosAdapter = fragment.videosAdapter;
        // If videosAdapter has not been assigned yet, run aborts with an exception and no progress
        // is shown.
        if (videosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        DownloadTask downloadTask = this.task;
        // Tag and progress are read when run executes, so a queued update reports the values the
        // task holds at that moment. A null tag throws before the adapter is updated.
        String tag = downloadTask.getTag();
        Intrinsics.checkNotNull(tag);
        videosAdapter.updateProgress(downloadTask.getProgress(), tag);
    }
}
