package sheet

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.MoreBottomSheetBinding
import com.valnodex.utils.CustomGlideModule
import views.ViewUtils

/** Holds the options of the public playlist's menu (the name the menu's handlers read it by). */
class PlaylistBottomSheetAction {
    /** Handlers dispatch on the ordinal: keep this order (share link, share files, report, clone). */
    enum class PlaylistOptionAction { ShareLink, ShareFiles, ReportIssue, ClonePlaylist }
}

/**
 * The public playlist's menu (bottom_sheet_more_layout; missing in the tree, written from its
 * caller PlaylistDetailMenuClickListener and its row listeners in this package, which name it
 * ObserveStatusAction): each row hands its option to the callback, then the sheet closes. The
 * album's and the artist's menus (AlbumOptionsSheet, app.dialog.DetailOptionsBottomSheet) are this
 * sheet with only the rows their callbacks do ([shownOptions]).
 */
open class PlaylistOptionsSheet(
    val title: String,
    val subtitle: String,
    val photo: String,
    val typeface: Typeface?,
    val onOptionSelected: (PlaylistBottomSheetAction.PlaylistOptionAction) -> Unit,
    val shownOptions: Collection<PlaylistBottomSheetAction.PlaylistOptionAction> = PlaylistBottomSheetAction.PlaylistOptionAction.entries,
) : SparseBottomSheetDialogFragment() {

    /** The form the Java caller (PlaylistDetailMenuClickListener) calls, with the Kotlin default-arguments mask. */
    constructor(
        title: String, subtitle: String, photo: String, typeface: Typeface?,
        onOptionSelected: (PlaylistBottomSheetAction.PlaylistOptionAction) -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(title, subtitle, photo, typeface, onOptionSelected)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MoreBottomSheetBinding.inflate(inflater, container, false)
        // A null typeface leaves the layout's own fonts; otherwise the whole inflated tree gets it
        // before any text is set.
        if (typeface != null) ViewUtils.applyTypeface(binding.root, typeface)
        binding.title.text = title
        binding.subtitle.text = subtitle
        CustomGlideModule.ImageLoader.load(photo, binding.cover, null, 12)
        binding.shareLink.setOnClickListener(SettingsNavigateClickListener(this, 0))
        binding.shareFiles.setOnClickListener(ShareFilesClickListener(this))
        binding.reportIssue.setOnClickListener(ReportIssueClickListener(this))
        binding.clonePlaylist.setOnClickListener(ClonePlaylistClickListener(this))
        binding.neverMind.setOnClickListener(SettingsToggleClickListener(this, 0))
        val rows = listOf(binding.shareLink, binding.shareFiles, binding.reportIssue, binding.clonePlaylist)
        // rows is indexed by ordinal, so its order must match the enum's declaration order;
        // reordering either hides the wrong row. An empty shownOptions hides all four rows,
        // leaving only the header and never-mind, and duplicates in it change nothing.
        PlaylistBottomSheetAction.PlaylistOptionAction.entries.forEach { if (it !in shownOptions) rows[it.ordinal].visibility = View.GONE }
        return binding.root
    }
}
