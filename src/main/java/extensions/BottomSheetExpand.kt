package extensions

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The panel collapsed to the given header height (app/utils/BottomSheetUtils.setPeekHeight). */
fun BottomSheetBehavior<*>.expand(height: Int) = app.utils.setPeekHeight(this, height)
