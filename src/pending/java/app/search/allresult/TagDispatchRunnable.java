/*
 * Runnable whose action is chosen by the type given first to the constructor. Type 0 selects a
 * download task's tag in the fragment's videos adapter. Any other type passes argument and
 * Unit.INSTANCE to the B method of target. target and argument must match the casts of their
 * branch.
 */
package app.search.allresult;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import app.belvozo.MusicVideoAdapter;

import app.download.DownloadTask;

import lk.Intrinsics;

import vj.Unit;

public final class TagDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public TagDispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                DeepSearchAllResultFragment fragment = (DeepSearchAllResultFragment) this.target;
                DownloadTask downloadTask = (DownloadTask) this.argument;
                MusicVideoAdapter videosAdapter = fragment.videosAdapter;
                // If videosAdapter has not been assigned yet, this branch aborts with an
                // exception.
                if (videosAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
                String tag = downloadTask.getTag();
                // The task must carry a tag; a null tag throws here, before the adapter is
                // touched.
                Intrinsics.checkNotNull(tag);
                videosAdapter.selectTag(tag);
                return;
            }
            default:
                ((xk.j) this.target).B((yk.d_2) this.argument, Unit.INSTANCE);
                return;
        }
    }
}
