/*
 * Blocks the player's loading thread until StreamUrlManager.resolve returns a link, which may
 * include waiting out a pending fetch and then fetching.
 */
package app.playback

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import android.net.Uri
import kotlinx.coroutines.runBlocking

/**
 * Turns a song's stream URI (sparse-stream://song/<id>) into its link, on the loader thread.
 */
class StreamUrlResolver(private val streamUrlManager: StreamUrlManager) : ResolvingDataSource.Resolver {
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val uri = dataSpec.uri
        if (uri.scheme != StreamUriFactory.STREAM_SCHEME) return dataSpec
        val songId = uri.lastPathSegment ?: return dataSpec
        // A StreamPlaybackException from resolve is rethrown here and reaches the player as an
        // IOException.
        val url = runBlocking { streamUrlManager.resolve(songId) }
        return dataSpec.withUri(Uri.parse(url))
    }
}
