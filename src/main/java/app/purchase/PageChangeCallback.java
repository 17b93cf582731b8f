/*
 * Pager callback that restarts the auto-scroll timer on every page change. It removes the pending
 * task and posts a new AutoScrollTask for the selected page 3000 ms later. Because that task's
 * smooth scroll selects a page again, the two form a loop.
 */
package app.purchase;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final  PurchaseDialogFragment fragment;

    public PageChangeCallback(PurchaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final  void onPageSelected(int position) {
        PurchaseDialogFragment fragment = this.fragment;
        Handler h = fragment.handler;
        AutoScrollTask autoScrollTask = fragment.autoScrollTask;
        if (autoScrollTask != null) {
            h.removeCallbacks(autoScrollTask);
        }
        fragment.autoScrollTask = new AutoScrollTask(fragment, position);
        h.postDelayed(fragment.autoScrollTask, 3000L);
    }
}
