package verification

import android.view.View
import views.ViewUtils

/** The verification screens' show/hide calls, on views.ViewUtils. */
fun View.uhShow() = ViewUtils.show(this)

/**
 * GONE, so the hidden view gives up its layout space.
 */
fun View.uhHide() = ViewUtils.hide(this)
