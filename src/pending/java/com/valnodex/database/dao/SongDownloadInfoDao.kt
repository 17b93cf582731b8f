/*
 * Room DAO for the Downloads table, with one SongDownloadInfo row per songId holding file sizes,
 * quality and the song's place in a collection. Reads return full rows, a lighter
 * SongSimpleDownloadInfo projection, or only the downloads that stand outside a collection.
 */
package com.valnodex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnodex.database.models.SongDownloadInfo
import com.valnodex.database.models.SongSimpleDownloadInfo

@Dao
interface SongDownloadInfoDao {

    @Insert
    suspend fun insertDownloadInfo(downloadInfo: SongDownloadInfo)

    @Update
    suspend fun updateDownloadInfo(downloadInfo: SongDownloadInfo)

    @Query("SELECT * FROM Downloads WHERE songId=:songId")
    suspend fun getDownloadInfo(songId: String): SongDownloadInfo?

    @Query("SELECT songId, collectionId, collectionSongCount, songCollectionPosition, totalFilesSize, downloadedFilesSize, quality FROM Downloads WHERE songId=:songId")
    suspend fun getSimpleDownloadInfo(songId: String): SongSimpleDownloadInfo?

    @Query("SELECT * FROM Downloads WHERE collectionId= 00 OR inCollection=0 ORDER BY rowid DESC")
    suspend fun getAllDownloadsNotInCollection(): List<SongDownloadInfo>

    @Query("SELECT * FROM Downloads")
    suspend fun getAllDownloads(): List<SongDownloadInfo>

    /**
     * Room expands the list into one bound parameter per id. Ids with no row are simply missing
     * from the result.
     */
    @Query("SELECT * FROM Downloads WHERE songId IN (:songIds)")
    suspend fun getDownloadsInfo(songIds: List<String>): List<SongDownloadInfo>

    @Delete
    suspend fun deleteDownloadInfo(downloadInfo: SongDownloadInfo)

    /**
     * Deletes by songId without loading the row; an unknown id deletes nothing.
     */
    @Query("DELETE FROM Downloads WHERE songId=:songId")
    suspend fun deleteDownloadInfo(songId: String)
}
