package sheet

import android.graphics.Typeface
import sheet.PlaylistBottomSheetAction.PlaylistOptionAction

/**
 * The album detail's more menu (missing in the tree, written from its caller
 * ui.player.ActionClickListener and its callback data.local.dao.AlbumDetailActionHandler): the
 * playlist menu's sheet with the rows that callback does (share link, share files, report); an
 * album has no clone row. [mask] is the Kotlin default-arguments mask the Java caller passes.
 */
class AlbumOptionsSheet(
    title: String, artist: String, photo: String, typeface: Typeface?,
    onOptionSelected: (PlaylistOptionAction) -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int,
) : PlaylistOptionsSheet(title, artist, photo, typeface, onOptionSelected,
    listOf(PlaylistOptionAction.ShareLink, PlaylistOptionAction.ShareFiles, PlaylistOptionAction.ReportIssue))
