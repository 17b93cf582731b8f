/*
 * Spinner drawable of eight balls on a ring. createAnimators builds, for every ball, a scale
 * animator and an alpha animator whose listeners write into the shared scales and alphas arrays
 * and ask for a redraw; drawContent then paints each ball at its ring position with those values.
 * The base Indicator attaches the stored listeners and starts the animators, so the two arrays are
 * the only link between animation and drawing.
 */
package com.valnodex.ui.components.circle_loading_progress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;

public class BallSpinFadeLoaderIndicator extends Indicator {
    /**
     * Per-ball values indexed 0 to 7, full size and opaque until the animators first update them.
     */
    public final float[] scales = {1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
    public final int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};

    public final class Point {
    }

    @Override // com.valnodex.ui.components.circle_loading_progress.Indicator
    public final void drawContent(Canvas canvas, Paint paint) {
        // Ball radius is a tenth of the width, divided as integers first: width 105 gives radius
        // 10.
        float fWidth = (float) (this.bounds.width() / 10);
        for (int i = 0; i < 8; i++) {
            canvas.save();
            int width = this.bounds.width();
            int height = this.bounds.height();
            // Ring radius keeps whole balls inside the bounds: for width 100 and radius 10 each
            // centre lies 40 px from the middle, so its outer edge reaches 50.
            float distance = this.bounds.width() / 2 - fWidth;
            // Eight balls spaced by a quarter of pi around the centre.
            double angle = i * 0.7853981633974483d;
            float fCos = (float) (Math.cos(angle) * distance + width / 2);
            canvas.translate(fCos, (float) (Math.sin(angle) * distance + height / 2));
            float f = this.scales[i];
            // Scaling after the translate shrinks the ball about its own centre rather than the
            // canvas origin.
            canvas.scale(f, f);
            paint.setAlpha(this.alphas[i]);
            canvas.drawCircle(0.0f, 0.0f, fWidth, paint);
            // restore undoes this ball's translate and scale before the next ball is placed.
            canvas.restore();
        }
    }

    @Override // com.valnodex.ui.components.circle_loading_progress.Indicator
    public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> arrayList = new ArrayList<>();
        // Start delays in ms, 120 apart up to the seventh ball and 60 more for the eighth, so the
        // pulse travels around the ring; only the first eight entries are read.
        int[] iArr = {0, 120, 240, 360, 480, 600, 720, 780, 840};
        for (int i = 0; i < 8; i++) {
            // Scale dips from 1 to 0.4 and back over 1000 ms; a repeat count of -1 repeats
            // forever.
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 0.4f, 1.0f);
            valueAnimatorOfFloat.setDuration(1000L);
            valueAnimatorOfFloat.setRepeatCount(-1);
            valueAnimatorOfFloat.setStartDelay(iArr[i]);
            int index = i;
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    BallSpinFadeLoaderIndicator indicator = BallSpinFadeLoaderIndicator.this;
                    float[] scales = indicator.scales;
                    float floatValue = (Float) valueAnimator.getAnimatedValue();
                    scales[index] = floatValue;
                    indicator.invalidateSelf();
                }
            };
            // Listeners are only stored here; Indicator.start attaches them when it starts the
            // animators.
            HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = this.listeners;
            listeners.put(valueAnimatorOfFloat, animatorUpdateListener);
            // Alpha dips from 255 to 77, about 30 percent opacity, with the same timing as the
            // scale, so each ball fades while it shrinks.
            ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(255, 77, 255);
            valueAnimatorOfInt.setDuration(1000L);
            valueAnimatorOfInt.setRepeatCount(-1);
            valueAnimatorOfInt.setStartDelay(iArr[i]);
            listeners.put(valueAnimatorOfInt, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator2) {
                    BallSpinFadeLoaderIndicator indicator = BallSpinFadeLoaderIndicator.this;
                    int[] alphas = indicator.alphas;
                    int intValue = (Integer) valueAnimator2.getAnimatedValue();
                    alphas[index] = intValue;
                    indicator.invalidateSelf();
                }
            });
            // Each ball adds its scale animator then its alpha animator, 16 in all;
            // Indicator.isRunning looks only at the first.
            arrayList.add(valueAnimatorOfFloat);
            arrayList.add(valueAnimatorOfInt);
        }
        return arrayList;
    }
}
