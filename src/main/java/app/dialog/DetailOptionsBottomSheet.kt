package app.dialog

import android.graphics.Typeface
import sheet.PlaylistBottomSheetAction.PlaylistOptionAction
import sheet.PlaylistOptionsSheet

/**
 * The artist detail's more menu (missing in the tree, written from its caller
 * setting.hilt.QualityNavListener and its callback data.local.dao.ArtistShareActionHandler): the
 * playlist menu's sheet with the rows that callback does (share link, report). [mask] is the Kotlin
 * default-arguments mask the Java caller passes.
 */
class DetailOptionsBottomSheet(
    name: String, subtitle: String, photo: String, typeface: Typeface?,
    onOptionSelected: (PlaylistOptionAction) -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int,
) : PlaylistOptionsSheet(name, subtitle, photo, typeface, onOptionSelected,
    listOf(PlaylistOptionAction.ShareLink, PlaylistOptionAction.ReportIssue))
