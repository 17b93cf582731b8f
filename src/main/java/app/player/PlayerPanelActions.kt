package app.player

import app.assistant.PlayerCallbacks
import app.dialog.LyricsFragment
import com.valnodex.R
import helpers.KeyboardHelper
import util.ShareUtils
import app.ui.lyric.SelectLyricsBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.song.SongLyricsEntity
import com.valnodex.ui.views.activity_main.MainActivity

/**
 * What the panel's listeners ask of the activity (PlayerUiHandler.actions): they were written
 * against a fuller PlayerCallbacks; MainActivity's callbacks, plus the members they call that it
 * does not have. MyLibraryActivity's panel (tasks.ControllerConnectedListener) has the callbacks
 * only: there the members below, MainActivity's, do nothing.
 */
class PlayerPanelActions(private val callbacks: PlayerCallbacks) : PlayerCallbacks by callbacks {

    /**
     * Null for any other PlayerCallbacks, such as MyLibraryActivity's. The members below then do
     * nothing.
     */
    private val activity get() = callbacks as? MainActivity

    /** The collapse button (StopClickListener): MainActivity's expanded player closes to its header. */
    override fun stopPlayback() {
        // Outside MainActivity the delegate's own stopPlayback runs instead.
        val main = activity ?: return callbacks.stopPlayback()
        main.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** The like button: likes or unlikes the song on the server; the icon follows the result. */
    fun toggleFavourite(song: Song) = activity?.mainViewModel?.likeUnlikeSong(song)

    /** The lyrics share button: pick lines of the lyrics to share (as MyLibraryActivity.onLyricsClick). */
    fun openLyricsOptions(song: Song, lyrics: SongLyricsEntity) =
        activity?.let { SelectLyricsBottomSheet(song, lyrics, it.appFonts).show(it.supportFragmentManager) }

    /** The stop button that replaces the download button while the song downloads. */
    fun cancelDownload(songId: String) {
        // The song's files are removed through the view model. Outside MainActivity nothing
        // happens.
        activity?.mainViewModel?.deleteSongFiles(songId)
    }

    /** The more button (SongMenuClickListener): the song menu of the panel's song. */
    fun showSongMenu(song: Song) = activity?.showSongMenu(song)

    /** Copy lyrics (OpenLyricsClickListener): the row picked in the dialog goes to the clipboard. */
    fun openLyrics(lyrics: SongLyricsEntity) = activity?.let { activity ->
        LyricsFragment(lyrics) { text ->
            ShareUtils.copyText(activity, "lyrics", text)
            KeyboardHelper.showMessage(activity, R.string.copied)
        }.showSafely(activity.supportFragmentManager)
    }
}
