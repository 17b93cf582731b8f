/*
 * Animator listener for OtpView that scales and fades in the text drawn with the view's animator
 * paint as the animation progresses, then requests a redraw.
 */
package animation;

import android.animation.ValueAnimator;

import com.valnodex.ui.components.otpView.OtpView;

public final class OtpAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final OtpView view;

    public OtpAnimationListener(OtpView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, as produced by ValueAnimator.ofFloat. For example,
        // progress 0.5 with text size 40 gives size 20 and alpha 127.
        final float progress = (float) animation.getAnimatedValue();
        final float xtextSize = progress * view.getTextSize();
        view.animatorTextPaint.setTextSize(xtextSize);
        view.animatorTextPaint.setAlpha((int)(progress * 255));
        view.postInvalidate();
    }
}
