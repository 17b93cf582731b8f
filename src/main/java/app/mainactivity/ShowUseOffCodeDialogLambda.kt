/*
 * Shows the given text input dialog on the activity's fragment manager. withStarted suspends until
 * the activity's lifecycle is at least started before it runs the block.
 */
package app.mainactivity

import androidx.lifecycle.withStarted
import app.fonts.preview.TextInputDialog
import com.valnodex.ui.views.activity_main.MainActivity

class ShowUseOffCodeDialogLambda (
    private val activity: MainActivity,
    private val dialog: TextInputDialog
) {
    suspend operator fun invoke() {
        activity.withStarted {
            dialog.showSafely(activity.supportFragmentManager)
        }
    }
}
