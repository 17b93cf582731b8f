/*
 * Room DAO for User_Playlists and for the per-playlist download state in Playlist_Download_States,
 * both keyed by playlistId. The state is an Int that is read, inserted, updated and deleted
 * separately from the playlist row. Deleting a playlist here therefore leaves its state row unless
 * deleteDownloadState is also called.
 */
package com.valnodex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnodex.database.models.Playlist
import com.valnodex.database.models.PlaylistDownloadState

@Dao
interface PlaylistDao {

    @Query("SELECT * FROM User_Playlists WHERE playlistId=:playlistId")
    suspend fun getPlaylist(playlistId: String): Playlist?

    @Query("DELETE FROM User_Playlists")
    suspend fun clearTable()

    /**
     * Returns the SQLite rowid of the new row, as Room does for an insert that returns Long.
     */
    @Insert
    suspend fun insertPlaylist(playlist: Playlist): Long

    @Update
    suspend fun updatePlaylist(playlist: Playlist)

    @Delete
    suspend fun deletePlaylist(playlist: Playlist)

    @Query("SELECT * FROM User_Playlists")
    suspend fun getPlaylists(): List<Playlist>

    /**
     * Returns only rows whose owner column holds 1; rows with 0 or any other value are left out.
     */
    @Query("SELECT * FROM User_Playlists WHERE owner=1")
    suspend fun getOwnedPlaylists(): List<Playlist>

    /**
     * Nullable, so a playlist with no state row gives null rather than a default value.
     */
    @Query("SELECT downloadState FROM Playlist_Download_States WHERE playlistId=:playlistId")
    suspend fun getDownloadState(playlistId: String): Int?

    @Insert
    suspend fun insertDownloadState(downloadState: PlaylistDownloadState)

    /**
     * Counts rows whose name equals the argument exactly; 0 means no playlist uses that name yet.
     */
    @Query("SELECT COUNT(*) FROM User_Playlists WHERE name=:name")
    suspend fun countPlaylistWithName(name: String): Int

    @Query("DELETE FROM Playlist_Download_States WHERE playlistId=:playlistId")
    suspend fun deleteDownloadState(playlistId: String)

    /**
     * Changes only an existing state row. If insertDownloadState was never called for this
     * playlist, no row matches and nothing is stored.
     */
    @Query("UPDATE Playlist_Download_States SET downloadState=:state WHERE playlistId=:playlistId")
    suspend fun updateDownloadState(
        playlistId: String,
        state: Int
    )
}
