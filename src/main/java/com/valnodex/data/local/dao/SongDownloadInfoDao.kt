/*
 * Declares queries for downloaded song files. It returns either full SongDownloadInfo rows or a
 * narrower SongSimpleDownloadInfo projection of eight columns, by songId or across the table. It
 * can check whether a checksum or fileName is already stored. It also sets the isInCollection
 * flag, as 0 or 1, for an id list or resets it for every row. Inserts use REPLACE, so saving a
 * download whose key already exists overwrites the stored row.
 */
package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.data.local.models.song.SongSimpleDownloadInfo

/**
 * Downloaded song files (table SongDownloadInfo): where each file lies and whether the song is
 * also in the user's collection.
 */
@Dao
interface SongDownloadInfoDao {
    /**
     * REPLACE overwrites a row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadInfo(songDownloadInfo: SongDownloadInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadInfo(songDownloadInfos: List<SongDownloadInfo>)

    @Update
    suspend fun updateDownloadInfo(songDownloadInfo: SongDownloadInfo)

    @Delete
    suspend fun deleteDownloadInfo(songDownloadInfo: SongDownloadInfo)

    /**
     * Deletes by id; a songId with no row deletes nothing and does not fail.
     */
    @Query("delete from songdownloadinfo where songId = :songId")
    suspend fun deleteDownloadInfo(songId: String)

    /**
     * Not suspend, so it blocks the calling thread. Room rejects main-thread database access
     * unless the database allows it.
     */
    @Query("delete from songdownloadinfo")
    fun clearTable()

    @Query("select * from songdownloadinfo")
    suspend fun getAllDownloads(): List<SongDownloadInfo>

    /**
     * Rows whose isInCollection is 0 are the downloads not in the collection.
     */
    @Query("select * from songdownloadinfo where isInCollection = 0")
    suspend fun getAllDownloadsNotInCollection(): List<SongDownloadInfo>

    /**
     * Selects the same eight columns as getSimpleDownloads and differs only in spacing, so the two
     * return the same rows.
     */
    @Query("select  songId, isDownloaded, title, artists, path, fileName, rowId, isInCollection from songdownloadinfo")
    suspend fun getAllDownloadsSimple(): List<SongSimpleDownloadInfo>

    @Query("select songId, isDownloaded, title, artists, path, fileName, rowId, isInCollection from songdownloadinfo")
    suspend fun getSimpleDownloads(): List<SongSimpleDownloadInfo>

    /**
     * Gives null when the song has no download row.
     */
    @Query("select songId, isDownloaded, title, artists, path, fileName, rowId, isInCollection from songdownloadinfo where songId = :songId")
    suspend fun getSimpleDownloadInfo(songId: String): SongSimpleDownloadInfo?

    @Query("select * from songdownloadinfo where songId in (:songIds)")
    suspend fun getDownloadsInfo(songIds: List<String>): List<SongDownloadInfo>

    /**
     * Ids without a row are simply missing from the result, so the list can be shorter than
     * songIds. Because there is no ORDER BY, its order is not tied to songIds.
     */
    @Query("select songId, isDownloaded, title, artists, path, fileName, rowId, isInCollection from songdownloadinfo where songId in (:songIds)")
    suspend fun getSimpleDownloadInfo(songIds: List<String>): List<SongSimpleDownloadInfo>

    /**
     * Gives null when the song has no download row.
     */
    @Query("select * from songdownloadinfo where songId = :songId")
    suspend fun getDownloadInfo(songId: String): SongDownloadInfo?

    @Query("select exists(select songId from songdownloadinfo where songId = :songId)")
    suspend fun isDownloadExist(songId: String): Boolean

    /**
     * Like clearTable, this is not suspend and blocks the calling thread. It returns true when any
     * row already has this checksum.
     */
    @Query("select exists(select checksum from songdownloadinfo where checksum = :checksum)")
    fun isChecksumExist(checksum: String): Boolean

    /**
     * Also not suspend. It returns true when any row already uses this file name.
     */
    @Query("select exists(select fileName from songdownloadinfo where fileName = :fileName)")
    fun isFileNameExist(fileName: String): Boolean

    /**
     * A songId with no row updates nothing and does not fail.
     */
    @Query("update songdownloadinfo set path=:path, fileName = :pathFileName where songId=:songId")
    suspend fun updatePath(songId: String, path: String, pathFileName: String)

    /**
     * Only rows whose songId is in the list change; ids without a row are skipped.
     */
    @Query("update songdownloadinfo set isInCollection = 0 where songId in (:songIds)")
    suspend fun updateAsNotInCollection(songIds: List<String>)

    @Query("update songdownloadinfo set isInCollection = 1 where songId in (:songIds)")
    suspend fun updateAsInCollection(songIds: List<String>)

    /**
     * Sets isInCollection to 0 on every row, whatever its songId.
     */
    @Query("update songdownloadinfo set isInCollection = 0")
    suspend fun updateAllAsNotInCollection()
}
