/*
 * Playlists and albums are turned into MediaItems whose ids are prefixed with "playlist_" or
 * "album_", and they are marked neither playable nor browsable. Library songs are added as the DAO
 * returns them, after setSongDownloadInfo is applied to a copy. Each list is cleared just before
 * its query, so it stays empty while that query runs.
 */
package app.assistant

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.valnodex.player.PlaybackService

// Refills the browsable playlist, song and album lists from the local database.
internal suspend fun loadItems(service: PlaybackService) {
  val albumsList = service.albumItems
  val songList = service.rootItems
  val playlistList = service.playlistItems

  playlistList.clear()
  val playlists = service.appDatabase.playlistDao().getPlaylists()
  val items =
    playlists.map { playlist ->
      MediaItem.Builder()
        .setMediaId("playlist_${playlist.playlistId}")
        .setMediaMetadata(
          MediaMetadata.Builder().apply {
            setTitle(playlist.title)
            setSubtitle(playlist.subtitle)
            // Uses the photo, or the thumbnail when the photo is empty.
            setArtworkUri(Uri.parse(playlist.photo.ifEmpty { playlist.thumbnail }))
            setIsPlayable(false)
            setIsBrowsable(false)
          }.build(),
        )
        .build()
    }
  playlistList.addAll(items)
  songList.clear()
  val songs = service.appDatabase.songDao().getLibrarySongsList()
  // toList makes a new list, which setSongDownloadInfo receives before it is added.
  val items2 = songs.toList()
  val songUseCases = service.songUseCases
  songUseCases.setSongDownloadInfo(items2, true)
  songList.addAll(items2)

  albumsList.clear()
  val albums = service.appDatabase.albumDao().getUserAlbumList()
  val items3 =
    albums.map { album ->
      MediaItem.Builder()
        .setMediaId("album_${album.albumId}")
        .setMediaMetadata(
          MediaMetadata.Builder().apply {
            setTitle(album.albumTitle)
            setSubtitle(album.albumArtist)
            setArtworkUri(Uri.parse(album.photo.ifEmpty { album.thumbnail }))
            setIsPlayable(false)
            setIsBrowsable(false)
          }.build(),
        )
        .build()
    }
  albumsList.addAll(items3)
}
