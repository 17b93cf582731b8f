package ui.library.songs

import android.content.SharedPreferences
import com.valnodex.utils.PreferenceWriter
import com.valnodex.data.local.models.song.Song
import views.ViewUtils

/** The Kotlin copy the songs tab's jobs call on the Java state; the cached songs and events carry over. */
fun LibrarySongsState.copy(
    isLoading: Boolean = this.isLoading,
    newListOfSongs: List<Song>? = this.newListOfSongs,
    collectionEmpty: Boolean? = this.collectionEmpty,
): LibrarySongsState = LibrarySongsState(isLoading, allSongs, newListOfSongs, failedToUpdateCollection, collectionEmpty)

/**
 * Goes through PreferenceWriter.saveString. saveBoolean below edits directly instead.
 */
internal fun SharedPreferences.saveString(key: String, value: String) = PreferenceWriter.saveString(this, key, value)

/**
 * apply changes the in-memory value at once and writes to disk in the background.
 */
internal fun SharedPreferences.saveBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

/** Takes the loading and empty layouts off the list, once songs or an outcome arrive. */
internal fun restoreLayout(fragment: LibrarySongsFragment) {
    // Hides the shimmer and the empty text. The list's own visibility is left as it is.
    ViewUtils.hide(fragment.binding.shimmerLayout)
    ViewUtils.hide(fragment.binding.noSongFounded)
}
