/*
 * Runnable that makes the filter bar visible. SongListScrollListener posts it, so the bar is shown
 * on a later pass of the UI thread's queue.
 */
package ui.library.songs;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

public final class ShowFilterLayoutTask implements Runnable {
    public final LibrarySongsFragment fragment;

    public ShowFilterLayoutTask(LibrarySongsFragment librarySongsFragment) {
        this.fragment = librarySongsFragment;
    }

    @Override
    public final void run() {
        ConstraintLayout filterLayout = this.fragment.getBinding().filterLayout;
        Intrinsics.checkNotNullExpressionValue(filterLayout, "filterLayout");
        ViewUtils.show(filterLayout);
    }
}
