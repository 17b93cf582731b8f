/*
 * Checks the library DAOs for songs, albums, artists and playlists against the in-memory database.
 * It covers insert order kept in lists, search ranking, and the deleteExtraIds syncs that keep
 * only the given ids. It also covers flows that follow their table and playlist download state.
 * The helpers vary only the id, title, artist or edit flag and fix every other field.
 */
package com.valnodex.data.local

import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.artist.ArtistDetail
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.playlist.PlaylistDownloadState
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The user's library lists: songs, albums, artists and playlists. */
class LibraryDaoTest : DbTest() {
    private fun song(id: String, title: String = id, artists: String = "A") =
        Song(id, "ar", "al", "t", "p", 100, title, artists, "s")

    private fun album(id: String, artistId: String = "ar") = Album(id, "Album $id", "Artist", artistId, "p", "t", "r", "u")

    private fun playlist(id: String, title: String, canEdit: Boolean) =
        Playlist(id, title, "", "p", "t", false, false, "u", canEdit, "link")

    @Test
    fun songsComeBackInTheOrderTheyWereAdded() = runBlocking {
        val dao = db.songDao()
        dao.insertSong(song("c"))
        dao.insertSongs(listOf(song("a"), song("b")))
        // The view models' "recently added" sort is this order (reversed for descending).
        assertEquals(listOf("c", "a", "b"), dao.getLibrarySongsList().map { it.songId })
        assertEquals(3, dao.getLibrarySongsCount())
    }

    @Test
    fun songSearchRanksExactThenPrefixThenPosition() = runBlocking {
        val dao = db.songDao()
        dao.insertSongs(listOf(song("1", "My Love"), song("2", "Lovely"), song("3", "Love"), song("4", "Other")))
        // For "love", the exact title Love ranks first, then Lovely, which starts with it, then My
        // Love, where it appears later. Other does not match and is left out. Love matching love
        // shows the comparison ignores case.
        assertEquals(listOf("Love", "Lovely", "My Love"), dao.searchWithQuery("love").map { it.title })
    }

    @Test
    fun deleteExtraIdsKeepsOnlyTheGivenSongs() = runBlocking {
        val dao = db.songDao()
        dao.insertSongs(listOf(song("a"), song("b"), song("c")))
        // Ids that are not stored, like x, are ignored, while a and c are removed.
        dao.deleteExtraIds(listOf("b", "x"))
        assertEquals(listOf("b"), dao.getAllSongIds())
        // The staging table is left empty, so the next sync starts clean.
        db.albumDao().insertAlbumsList(listOf(album("k"), album("l")))
        db.albumDao().deleteExtraIds(listOf("l"))
        assertEquals(listOf("l"), db.albumDao().getAllAlbumIds())
        // The songs are still just b after the album sync, so the album call left the song table
        // alone.
        assertEquals(listOf("b"), dao.getAllSongIds())
    }

    @Test
    fun albumFlowFollowsTheTableAndArtistAlbumsMatchTheArtistId() = runBlocking {
        val dao = db.albumDao()
        dao.insertAlbum(album("1", "x"))
        dao.insertAlbumsList(listOf(album("2", "y"), album("3", "x")))
        assertEquals(listOf("1", "2", "3"), dao.getUserAlbumFlow().first().map { it.albumId })
        // Only albums whose artistId is x are returned, in insert order.
        assertEquals(listOf("1", "3"), dao.getArtistAlbums("x").map { it.albumId })
        dao.deleteAlbum("2")
        // The flow's next value no longer holds the deleted album.
        assertEquals(listOf("1", "3"), dao.getUserAlbumFlow().first().map { it.albumId })
        assertEquals(2, dao.getUserAlbumsCount())
    }

    @Test
    fun followingAnArtistIsKeptOnTheCachedDetail() = runBlocking {
        val dao = db.artistDao()
        dao.insertArtistsList(listOf(Artist("b", "Bee", "p", "t", true), Artist("a", "Ay", "p", "t", true)))
        // The flow returns artists in insert order, b before a, not sorted by id or name.
        assertEquals(listOf("b", "a"), dao.getUserArtistsFlow().first().map { it.artistId })
        dao.insertArtistDetail(ArtistDetail("a", "Ay", "sub", "p", "t", true, "src", "link"))
        // The follow flag is changed on the cached ArtistDetail row, and the check below reads it
        // from there.
        dao.setArtistFollowedState("a", false)
        assertFalse(dao.getArtistDetail("a")!!.isFollowing)
        dao.deleteArtist(dao.getArtist("a")!!)
        assertNull(dao.getArtist("a"))
        assertEquals(1, dao.getUserArtistsCount())
    }

    @Test
    fun ownedPlaylistsNamesAndDownloadStates() = runBlocking {
        val dao = db.playlistDao()
        dao.insertPlaylists(listOf(playlist("1", "Mine", true), playlist("2", "Followed", false)))
        dao.insertPlaylist(playlist("3", "Mine", true))
        // Owned means canEdit is true. Two playlists share the title Mine, and the name count
        // finds both.
        assertEquals(listOf("1", "3"), dao.getOwnedPlaylists().map { it.playlistId })
        assertEquals(2, dao.countPlaylistWithName("Mine"))
        assertEquals(listOf("1", "2", "3"), dao.getPlaylistsFlow().first().map { it.playlistId })

        // With no state row yet, the state reads as null rather than a default value.
        assertNull(dao.getDownloadState("1"))
        dao.insertDownloadState(PlaylistDownloadState(0, "1", 1))
        dao.updateDownloadState("1", 2)
        assertEquals(2, dao.getDownloadState("1"))
        dao.deleteDownloadState("1")
        assertNull(dao.getDownloadState("1"))

        dao.deleteExtraIds(listOf("2"))
        // Keeping only playlist 2 removes both owned playlists.
        assertEquals(listOf("2"), dao.getAllPlaylistIds())
        assertTrue(dao.getOwnedPlaylists().isEmpty())
    }
}
