package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valnodex.data.local.models.DownloadList

/**
 * The download queue (table DownloadList, the v14 name of ToDownload): one row per queued item,
 * active until it is paused or fails.
 */
@Dao
interface DownloadListDao {
    /**
     * REPLACE deletes any existing row with the same itemId and writes the new one, so re-queuing
     * an item overwrites its progress fields.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewDownloads(downloads: List<DownloadList>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewDownload(download: DownloadList)

    /**
     * Matches the row by itemId. When no row has that itemId, nothing is written.
     */
    @Update
    suspend fun updateDownload(download: DownloadList)

    @Delete
    suspend fun deleteDownload(download: DownloadList)

    /**
     * Returns null when no row has this itemId.
     */
    @Query("select * from DownloadList where itemId = :id")
    suspend fun getDownload(id: String): DownloadList?

    @Query("select * from DownloadList where requestId = :requestId")
    suspend fun getDownloadWithRequestId(requestId: Int): DownloadList?

    /**
     * The active part of the queue.
     */
    @Query("select * from DownloadList where isActive = 1")
    suspend fun getDownloadList(): List<DownloadList>

    /**
     * The number of rows, active or not.
     */
    @Query("select count(*) from DownloadList")
    suspend fun getAllDownloads(): Int

    @Query("delete from DownloadList where itemId = :id")
    suspend fun deleteDownloadWithId(id: String)

    /**
     * Counts active rows only. getAllDownloads counts every row.
     */
    @Query("select count(*) from DownloadList where isActive = 1")
    suspend fun getQueueSize(): Int

    @Query("select exists(select itemId from DownloadList where itemId = :id)")
    suspend fun isDownloadExist(id: String): Boolean

    /**
     * Removes every row whose isActive flag is false; active rows stay queued.
     */
    @Query("delete from DownloadList where isActive = 0")
    suspend fun clearInActiveDownloads()

    /**
     * Also removes active rows, unlike clearInActiveDownloads.
     */
    @Query("delete from DownloadList")
    suspend fun clearTable()
}
