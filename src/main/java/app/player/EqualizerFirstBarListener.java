/*
 * Global-layout listener that sets the first equalizer bar's vertical pivot to its bottom edge
 * once the bar has a measured height, so vertical scaling grows the bar upward from the bottom.
 * Calls made before measurement, while the height is 0, change nothing, and the listener stays
 * registered until a later pass.
 */
package app.player;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valnodex.ui.components.player.EqualizerView;

public final class EqualizerFirstBarListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EqualizerView equalizer;

    public EqualizerFirstBarListener(EqualizerView equalizerView) {
        this.equalizer = equalizerView;
    }

    @Override
    public final void onGlobalLayout() {
        EqualizerView equalizer = this.equalizer;
        // Once the bar is measured, move its pivot to the bottom edge and stop listening.
        if (equalizer.firstBar.getHeight() > 0) {
            View firstBar = equalizer.firstBar;
            firstBar.setPivotY(firstBar.getHeight());
            equalizer.firstBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
