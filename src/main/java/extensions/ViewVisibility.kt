package extensions

import android.graphics.Typeface
import android.view.View
import com.google.android.material.tabs.TabLayout
import views.ViewUtils

/** Kotlin forms of views.ViewUtils.show/hide (VISIBLE / GONE). */
fun View.show() = ViewUtils.show(this)

/**
 * GONE, not INVISIBLE, so the view also stops taking layout space.
 */
fun View.hide() = ViewUtils.hide(this)

/** Sets the typeface on the text of every tab. */
fun TabLayout.setTabTypeface(typeface: Typeface) = ViewUtils.applyTypeface(this, typeface)
