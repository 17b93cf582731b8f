/*
 * Global-layout listener that sets the third equalizer bar's vertical pivot to its bottom edge
 * once the bar has a measured height, so vertical scaling grows it upward from the bottom. Calls
 * made before measurement, while the height is 0, change nothing, and the listener stays
 * registered.
 */
package app.player;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valnodex.ui.components.player.EqualizerView;

public final class EqualizerThirdBarListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EqualizerView equalizer;

    public EqualizerThirdBarListener(EqualizerView equalizerView) {
        this.equalizer = equalizerView;
    }

    @Override
    public final void onGlobalLayout() {
        EqualizerView equalizer = this.equalizer;
        // Once the bar is measured, move its pivot to the bottom edge and stop listening.
        if (equalizer.thirdBar.getHeight() > 0) {
            View thirdBar = equalizer.thirdBar;
            thirdBar.setPivotY(thirdBar.getHeight());
            equalizer.thirdBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
