package melmetia

import androidx.navigation.fragment.findNavController
import app.callbacks.MessageOkAction
import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment

/** OK of the import result dialog: the import is done, so the screen goes back (as its back and OK buttons do). */
class ObserveArtistsAction(private val fragment: ImportFilesFragment) : MessageOkAction {
    override fun invoke() {
        // Pops the import screen off the back stack, returning to the screen it was opened from.
        fragment.findNavController().navigateUp()
    }
}
