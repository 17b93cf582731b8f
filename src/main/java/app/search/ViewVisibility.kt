package app.search

import android.view.View
import views.ViewUtils

// View.show()/hide() as the search screen's Kotlin files call them.
fun View.show() = ViewUtils.show(this)

/**
 * Both extensions only delegate to ViewUtils, so the visibility rules live there alone.
 */
fun View.hide() = ViewUtils.hide(this)
