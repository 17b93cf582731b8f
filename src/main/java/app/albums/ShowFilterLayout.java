/*
 * Runnable that makes the album filter bar visible. The scroll listener posts it to the bar, so it
 * runs later on the main thread.
 */
package app.albums;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowFilterLayout implements Runnable {
    public final UserAlbumsFragment fragment;

    public ShowFilterLayout(UserAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ConstraintLayout filterLayout = this.fragment.getBinding().filterLayout;
        Intrinsics.checkNotNullExpressionValue(filterLayout, "filterLayout");
        ViewUtils.show(filterLayout);
    }
}
