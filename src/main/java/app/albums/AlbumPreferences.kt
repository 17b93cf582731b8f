package app.albums

import com.valnodex.utils.AppPreference
import com.valnodex.utils.PreferenceWriter

/** Saves the library albums' updatedAt once the cache holds every id (the key CheckUpdatedAlbumsJob reads). */
fun AppPreference.putUserAlbumUpdatedAt(updatedAt: String) =
    PreferenceWriter.saveString(prefs, "user_album_updated_at", updatedAt)
