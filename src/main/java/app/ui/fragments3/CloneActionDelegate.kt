package app.ui.fragments3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BottomSheetOwnedPlaylistMoreBinding
import com.valnodex.utils.CustomGlideModule
import sheet.SparseBottomSheetDialogFragment

/**
 * The owner's playlist menu (bottom_sheet_owned_playlist_more; missing in the tree, written from
 * its callers EditPlaylistClickListener and PlaylistActionHandler): each row hands its action to
 * the callback and closes the sheet; the privacy row shown is the one that changes the present
 * state.
 */
class CloneActionDelegate(
    val title: String,
    val subtitle: String,
    val photo: String,
    val isPrivate: Boolean,
    val onAction: (PlaylistMenuAction) -> Unit
) : SparseBottomSheetDialogFragment() {

    /** Callers dispatch on the ordinal: keep this order (4 and 5 call changeAccessibility(id, isPrivate) with false and true). */
    enum class PlaylistMenuAction { ShareLink, ChangeCover, DeletePlaylist, ChangeTitle, ChangeToPublic, ChangeToPrivate, EditSongs }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetOwnedPlaylistMoreBinding.inflate(inflater, container, false)
        // title and subtitle are nullable in the binding. Where the layout lacks them, no text is
        // set.
        binding.title?.text = title
        binding.subtitle?.text = subtitle
        CustomGlideModule.ImageLoader.load(photo, binding.cover, null, 12)
        row(binding.shareLink, PlaylistMenuAction.ShareLink, true)
        row(binding.changeCover, PlaylistMenuAction.ChangeCover, true)
        row(binding.deletePlaylist, PlaylistMenuAction.DeletePlaylist, true)
        row(binding.changeTitle, PlaylistMenuAction.ChangeTitle, true)
        // Exactly one privacy row is visible: a public playlist offers make-private, a private one
        // offers make-public.
        row(binding.changeToPrivate, PlaylistMenuAction.ChangeToPrivate, !isPrivate)
        row(binding.changeToPublic, PlaylistMenuAction.ChangeToPublic, isPrivate)
        row(binding.editPlaylist, PlaylistMenuAction.EditSongs, true)
        // These rows belong to other owners' menus and are always hidden here. clonePlaylist is
        // only touched when present.
        binding.clonePlaylist?.visibility = View.GONE
        binding.shareFiles.visibility = View.GONE
        binding.reportIssue.visibility = View.GONE
        binding.neverMind.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun row(view: View, action: PlaylistMenuAction, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
        // Hidden rows keep their listener. A GONE view takes no taps.
        view.setOnClickListener { perform(action) }
    }

    /** A row's tap (ui.player.ActionClickListener's kind 1 is the make-public row's): the action goes to the callback, then the sheet closes. */
    fun perform(action: PlaylistMenuAction) {
        // The callback runs before dismiss, so a throwing callback leaves the sheet open.
        onAction(action)
        dismiss()
    }
}
