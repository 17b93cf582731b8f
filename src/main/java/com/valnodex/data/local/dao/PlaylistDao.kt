/*
 * Declares the playlist queries. REPLACE inserts overwrite a playlist or download state that has
 * the same key. getPlaylistsFlow emits the table again whenever it changes. Two transactions
 * rewrite the table: updateTable replaces it fully, and deleteExtraIds prunes it against a list of
 * ids kept in TempId. Download states are read and changed by playlistId through their own
 * queries.
 */
package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.playlist.PlaylistDownloadState
import kotlinx.coroutines.flow.Flow

/**
 * The user's playlists (table Playlist), their download states (PlaylistDownloadState) and the
 * TempId staging table used to drop playlists the server no longer lists.
 */
@Dao
interface PlaylistDao {
    /**
     * REPLACE means a list item whose key is already stored replaces the old row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylists(playlists: List<Playlist>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylist(playlist: Playlist)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadState(state: PlaylistDownloadState)

    @Update
    suspend fun updatePlaylist(playlist: Playlist)

    @Delete
    suspend fun deletePlaylist(playlist: Playlist)

    /**
     * Updates only an existing state row. For a playlist with no row it changes nothing, and
     * insertDownloadState is the call that creates the row.
     */
    @Query("update playlistdownloadstate set state = :state where playlistId = :playlistId")
    suspend fun updateDownloadState(playlistId: String, state: Int)

    /**
     * '%' || query || '%' turns the query into a substring pattern; for example, "rock" becomes
     * "%rock%". An empty query matches every playlist whose title or subtitle is not NULL.
     */
    @Query("SELECT * FROM Playlist WHERE LOWER(title) LIKE '%' || :query || '%' OR LOWER(subtitle) LIKE '%' || :query || '%'")
    suspend fun searchWithQuery(query: String): List<Playlist>

    @Query("select * from Playlist")
    suspend fun getPlaylists(): List<Playlist>

    @Query("select COUNT(*) from Playlist")
    suspend fun getPlaylistsCount(): Int

    /**
     * Counts playlists whose title equals the argument; 0 means no playlist has that title.
     */
    @Query("select count(*) from Playlist where title = :title")
    suspend fun countPlaylistWithName(title: String): Int

    @Query("select * from Playlist where playlistId = :playlistId")
    suspend fun getPlaylist(playlistId: String): Playlist?

    @Query("select * from Playlist where canEdit = 1")
    suspend fun getOwnedPlaylists(): List<Playlist>

    @Query("select * from Playlist")
    fun getPlaylistsFlow(): Flow<List<Playlist>>

    /**
     * Gives null when the playlist has no download state row.
     */
    @Query("select state from playlistdownloadstate where playlistId = :playlistId")
    suspend fun getDownloadState(playlistId: String): Int?

    @Query("SELECT playlistId FROM Playlist")
    suspend fun getAllPlaylistIds(): List<String>

    /**
     * Keeps only the playlists whose id is in inputIds: the ids are staged in TempId, every other
     * playlist is deleted, and the staging table is cleared again.
     */
    @Transaction
    suspend fun deleteExtraIds(inputIds: List<String>) {
        // TempId is also used by the other deleteExtraIds methods. Clearing it in the last step
        // keeps these ids from protecting rows in a later run.
        insertTempIds(inputIds.map { TempId(it) })
        deleteItemsNotInTemp()
        deleteTempIds()
    }

    /**
     * Replaces the whole table with list.
     */
    @Transaction
    suspend fun updateTable(list: List<Playlist>) {
        // Both steps run in one transaction, so if the insert fails the rollback restores the old
        // rows.
        clearTable()
        insertPlaylists(list)
    }

    @Query("delete from playlistdownloadstate where playlistId = :playlistId")
    suspend fun deleteDownloadState(playlistId: String)

    /**
     * An empty TempId makes NOT IN match every row, so every playlist is deleted.
     */
    @Query("DELETE FROM Playlist WHERE playlistId NOT IN (SELECT id FROM TempId)")
    suspend fun deleteItemsNotInTemp()

    @Query("DELETE FROM TempId")
    suspend fun deleteTempIds()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTempIds(tempIds: List<TempId>)

    @Query("delete from playlist")
    suspend fun clearTable()
}
