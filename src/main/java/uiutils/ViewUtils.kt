package uiutils

import android.graphics.Typeface
import android.view.View

object ViewUtils {
    /** Sets the typeface on every text view under root (views.ViewUtils.applyTypeface). */
    @JvmStatic
    fun applyRootFont(root: View, typeface: Typeface) = views.ViewUtils.applyTypeface(root, typeface)
}
