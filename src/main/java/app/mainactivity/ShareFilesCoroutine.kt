/*
 * Shares the files of the downloaded songs through a chooser, or shows a toast when none of the
 * given songs is downloaded. Each path becomes a content URI through FileProvider, and all the
 * URIs go out in a single multi-item send intent.
 */
package app.mainactivity

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.activity_main.MainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.shareFilesCoroutine(
    songs: List<Song>
) {
    val listUriDownloaded = songs.mapNotNull {
        if (it.isDownloaded) it.songPath else null
    }
    if (listUriDownloaded.isNotEmpty()) {
        // getUriForFile throws IllegalArgumentException for a path outside the provider's
        // configured roots.
        val uris = listUriDownloaded.mapTo(ArrayList(listUriDownloaded.size)) { path ->
            val file = File(path)
            FileProvider.getUriForFile(this, "com.valnodex.provider", file)
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "audio/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            // Grants the receiving app temporary read access to the content URIs in EXTRA_STREAM.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.share_choose_title)))
    } else {
        // Only the toast is explicitly moved to the main dispatcher.
        withContext(Dispatchers.Main) {
            Toast.makeText(this@shareFilesCoroutine, getString(R.string.you_have_not_downloaded_any_of_songs), Toast.LENGTH_SHORT).show()
        }
    }
}
