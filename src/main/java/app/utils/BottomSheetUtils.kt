@file:JvmName("BottomSheetUtils")

package app.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Shows the player panel collapsed to the given height (its header), as MyLibraryActivity's back
 * handling and panel do; written from those callers.
 */
fun setPeekHeight(behavior: BottomSheetBehavior<*>, height: Int) {
    // true animates the change to the new peek height.
    behavior.setPeekHeight(height, true)
    // Set after the peek height so the panel settles at the new height; this also brings back a
    // hidden panel.
    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
}

/**
 * Keeps a screen's content above its player panel: while the panel shows collapsed the content ends
 * its peek height above the bottom, so a list's last row can be scrolled out from under it; while the
 * panel is hidden (swiped away, or gone) the content reaches the bottom again. It follows the panel's
 * states and its layouts (a new peek height).
 */
class ContentAbovePanel(private val content: View) : BottomSheetBehavior.BottomSheetCallback(), View.OnLayoutChangeListener {
    fun fit(panel: View) {
        val behavior = BottomSheetBehavior.from(panel)
        // Expanded and dragging states also give peekHeight; only hidden or not-VISIBLE gives 0.
        val bottom = if (panel.visibility != View.VISIBLE || behavior.state == BottomSheetBehavior.STATE_HIDDEN) 0 else behavior.peekHeight
        // Changed only on a difference, so calls from onLayoutChange don't request a new layout
        // every time.
        if (content.marginBottom != bottom) content.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = bottom }
    }

    override fun onStateChanged(sheet: View, state: Int) = fit(sheet)
    /**
     * The margin only follows settled states, not the drag in between.
     */
    override fun onSlide(sheet: View, offset: Float) {}
    override fun onLayoutChange(panel: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) = fit(panel)
}
