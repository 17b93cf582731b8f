/*
 * Forwards each frame of a ValueAnimator to a target chosen by kind: 0 passes the Float value to
 * an AlbumRepository, and any other kind treats the value as an Int height for the
 * MyLibraryActivity panel header.
 */
package app.library.animation

import android.animation.ValueAnimator
import app.util.hide
import com.valnodex.ui.views.my_library.MyLibraryActivity

class PanelHeightListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as AlbumRepository).onAnimatedValue(animation.animatedValue as Float)
            else -> {
                val activity = target as MyLibraryActivity
                val height = animation.animatedValue as Int
                // A height of 0 hides the header rather than sizing it to zero.
                if (height != 0) {
                    val panelHeader = activity.binding.content.panelHeader
                    val layoutParams = panelHeader.layoutParams
                    layoutParams.height = height
                    panelHeader.layoutParams = layoutParams
                } else {
                    activity.binding.content.panelHeader.hide()
                }
            }
        }
    }
}
