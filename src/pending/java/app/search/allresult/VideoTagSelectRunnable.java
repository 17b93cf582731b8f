package app.search.allresult;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import app.belvozo.MusicVideoAdapter;

import app.download.DownloadTask;

import lk.Intrinsics;

/**
 * Runnable that selects a download task's tag in the fragment's videos adapter.
 */
public final class VideoTagSelectRunnable implements Runnable {
    public final DeepSearchAllResultFragment fragment;
    public final DownloadTask task;

    public VideoTagSelectRunnable(DeepSearchAllResultFragment deepSearchAllResultFragment, DownloadTask downloadTask) {
        this.fragment = deepSearchAllResultFragment;
        this.task = downloadTask;
    }

    @Override
    public final void run() {
        MusicVideoAdapter videosAdapter = fragment.videosAdapter;
        // If videosAdapter has not been assigned yet, run aborts with an exception.
        if (videosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        String tag = task.getTag();
        // The tag is read when run executes and must be non-null; a null tag throws before
        // selectTag is called.
        Intrinsics.checkNotNull(tag);
        videosAdapter.selectTag(tag);
    }
}
