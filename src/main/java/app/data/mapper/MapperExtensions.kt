/*
 * Kotlin extension forms of the Java mappers: each receiver goes unchanged to the matching
 * SongMapper, AlbumMapper, ArtistMapper or PlaylistMapper call. The JvmName makes Java callers
 * reach these functions through the class MapperExtensions.
 */
@file:JvmName("MapperExtensions")

package app.data.mapper

import com.google.gson.JsonObject
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo

/** The mappers as Kotlin callers call them (it.asJsonObject.toSong(), downloads.toSongs()). */
fun JsonObject.toSong(): Song = SongMapper.toSong(this)

fun JsonObject.toAlbum(): Album = AlbumMapper.toAlbum(this)

fun JsonObject.toArtist(): Artist = ArtistMapper.toArtist(this)

fun JsonObject.toPlaylist(): Playlist = PlaylistMapper.toPlaylist(this)

fun List<SongDownloadInfo>.toSongs(): ArrayList<Song> = SongMapper.toSongs(this)
