/*
 * On each animator tick, copies the animated Float into the EvteLin view's phase and schedules a
 * redraw on the next animation frame.
 */
package app.evtelin

import android.animation.ValueAnimator

import com.valnodex.ui.components.shazam.EvteLin

class WavesUpdateListener(private val view: EvteLin) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.phase = animation.animatedValue as Float
        view.postInvalidateOnAnimation()
    }
}
