/*
 * Runnable that hides a LoadingView by setting it to GONE, so the view also stops taking layout
 * space.
 */
package app.obsalin;

import android.view.View;
import com.valnodex.ui.components.LoadingView;

public final class HideLoadingRunnable implements Runnable {
    public final LoadingView view;

    public HideLoadingRunnable(LoadingView loadingView) {
        this.view = loadingView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = LoadingView.DEFAULT_VALUE;
        this.view.setVisibility(View.GONE);
    }
}
