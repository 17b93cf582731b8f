/*
 * Runnable that resets one video's download state in the fragment's videos adapter. It passes the
 * stored video ID together with null and false.
 */
package app.search.allresult;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import app.belvozo.MusicVideoAdapter;

import lk.Intrinsics;

public final class AllResultsQueryRunnable implements Runnable {
    public final DeepSearchAllResultFragment fragment;
    public final String videoId;

    public AllResultsQueryRunnable(DeepSearchAllResultFragment deepSearchAllResultFragment, String str) {
        this.fragment = deepSearchAllResultFragment;
        this.videoId = str;
    }

    @Override
    public final void run() {
        MusicVideoAdapter videosAdapter = fragment.videosAdapter;
        // If videosAdapter has not been assigned yet, run aborts with an exception and no state
        // changes.
        if (videosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        videosAdapter.updateDownloadState(videoId, null, false);
    }
}
