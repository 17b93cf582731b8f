/*
 * Global-layout listener that moves the fourth equalizer bar's vertical pivot to its bottom edge
 * once the bar has a measured height, so vertical scaling grows it upward from the bottom. Layout
 * passes made while the height is still 0 are ignored, and the listener stays registered for the
 * next one.
 */
package app.player;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valnodex.ui.components.player.EqualizerView;

public final class EqualizerFourthBarListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EqualizerView equalizer;

    public EqualizerFourthBarListener(EqualizerView equalizerView) {
        this.equalizer = equalizerView;
    }

    @Override
    public final void onGlobalLayout() {
        EqualizerView equalizer = this.equalizer;
        // Once the bar is measured, move its pivot to the bottom edge and stop listening.
        if (equalizer.fourthBar.getHeight() > 0) {
            View fourthBar = equalizer.fourthBar;
            fourthBar.setPivotY(fourthBar.getHeight());
            equalizer.fourthBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
