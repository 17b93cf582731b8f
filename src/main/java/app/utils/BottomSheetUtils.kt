@file:JvmName("BottomSheetUtils")

package app.utils

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Shows the player panel collapsed to the given height (its header), as MyLibraryActivity's back
 * handling and panel do; written from those callers.
 */
fun setPeekHeight(behavior: BottomSheetBehavior<*>, height: Int) {
    behavior.setPeekHeight(height, true)
    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
}
