package app.mainactivity

import android.os.Build
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.common.InsetsPostRunnable
import com.valnodex.ui.views.activity_main.MainActivity

/**
 * Runs on each insets dispatch: pads the content and player containers, sizes the navigation
 * guideline and schedules a bottom navigation update.
 */
class NavBarInsetsListener(private val activity: MainActivity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {

        // Stays false if reading the system resource throws, so any failure counts as non-gesture
        // navigation.
        var isGestureNav = false
        try {
            val resources = activity.resources
            val navigationResourceId = resources.getIdentifier(
                "config_navBarInteractionMode",
                "integer",
                "android"
            )
            // Stays 0 when getIdentifier finds no resource (it returns 0), which leaves
            // isGestureNav false.
            var navigationMode = 0
            if (navigationResourceId > 0) {
                navigationMode = resources.getInteger(navigationResourceId)
            }
            // Interaction mode 2 is gesture navigation
            isGestureNav = navigationMode == 2
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 519 is the bit mask of the inset types to read
        val mainInsets = windowInsets.getInsets(519)
        val mOldPaddingLeft = mainInsets.top // TODOM Better variable names
        val mOldPaddingRight = mainInsets.right
        val mOldPaddingBottom = mainInsets.left

        // Used below as the guideline height and as part of bottomInset.
        activity.spareOffset = mainInsets.bottom

        /* Workaround for the on-screen navigation bar below SDK 30:
         * without a bottom inset in portrait, the system navigation bar height is used instead.
         */
        if (activity.spareOffset == 0 && activity.isPortrait && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                val navHeightValue = activity.resources.getDimensionPixelSize(resourceId)
                activity.spareOffset = navHeightValue
            }
        }

// Variables for the final padding
        var finalPaddingStart = mOldPaddingBottom
        var finalPaddingEnd = mOldPaddingRight

// With gesture navigation the horizontal insets are added a second time
        if (isGestureNav) {
            if (activity.appPreference.isGestureNavigation()) {
                // If the preference is also on, each side doubles its own inset (left 20 gives
                // 40). Otherwise both sides get the sum (20 and 30 give 50 each).
                finalPaddingStart = mOldPaddingBottom + mOldPaddingBottom
                finalPaddingEnd = mOldPaddingRight + mOldPaddingRight
            } else {
                finalPaddingStart = mOldPaddingBottom + mOldPaddingRight
                finalPaddingEnd = mOldPaddingRight + mOldPaddingBottom
            }
        }

// Apply paddings to the container
        activity.binding.contentContainer.setPadding(
            finalPaddingStart,
            mOldPaddingLeft,
            finalPaddingEnd,
            if (activity.binding.playerContainer?.visibility != View.VISIBLE) {
                // Half the top inset (48 gives 24), only while no visible player container takes
                // the bottom padding.
                mOldPaddingLeft / 2
            } else {
                0
            },
        )

// We apply the navigation bar height to the guideline (the transparent menu)
        activity.binding.navigationGuideline?.apply {
            val layoutParams = layoutParams
            layoutParams.height = activity.spareOffset
            setLayoutParams(layoutParams)
        }

// Blur the content behind the guideline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.binding.navigationGuideline?.apply {
                setRenderEffect(BlurEffectFactory.createBlurEffect())
            }
        }

        // 16dp plus spareOffset, e.g. density 2.75 and offset 126 gives 44 + 126 = 170 px.
        activity.bottomInset = (16 * activity.resources.displayMetrics.density).toInt() + activity.spareOffset

        // Bottom padding of the player container
        activity.binding.playerContainer?.apply {
            setPadding(paddingLeft, paddingTop, paddingRight,
                activity.bottomInset
            )
        }

        val bottomNavigation = activity.bottomNavigation
        // Posted, so it runs after this listener returns and the new paddings are set.
        bottomNavigation.post(InsetsPostRunnable(1, bottomNavigation, activity))

        // Returned unconsumed, so child views still receive the same insets.
        return windowInsets
    }
}
