package app.common;

import android.view.View;

import com.valnodex.ui.views.activity_main.MainActivity;

/**
 * Work posted to a view, so it runs after the insets pass that posts it has set its new paddings
 * (NavBarInsetsListener). Kind 1 reads the bottom bar's height again (the view it is posted to).
 */
public final class InsetsPostRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final MainActivity activity;

    public InsetsPostRunnable(int kind, View view, MainActivity activity) {
        this.kind = kind;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind == 1) {
            // This runs after the posting pass, so the height it reads includes the paddings just
            // set.
            activity.updateBottomNavHeight();
        }
    }
}
