package app.search.allresult;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import app.belvozo.MusicVideoAdapter;

import lk.Intrinsics;

/**
 * Runnable that resets the download state of the video with the stored ID in the fragment's videos
 * adapter, with null and false as the other two arguments.
 */
public final class VideoQueryRunnable implements Runnable {
    public final DeepSearchAllResultFragment fragment;
    public final String videoId;

    public VideoQueryRunnable(DeepSearchAllResultFragment deepSearchAllResultFragment, String str) {
        this.fragment = deepSearchAllResultFragment;
        this.videoId = str;
    }

    @Override
    public final void run() {
        MusicVideoAdapter videosAdapter = fragment.videosAdapter;
        // An unassigned videosAdapter makes run abort with an exception instead of updating.
        if (videosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        videosAdapter.updateDownloadState(videoId, null, false);
    }
}
