package com.valnodex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnodex.database.models.ToDownload

@Dao
interface ToDownloadDao {
    
    /**
     * Counts every row in the queue, with no filter.
     */
    @Query("SELECT COUNT(*) FROM DownloadQueue")
    suspend fun getQueueSize(): Int
    
    @Query("SELECT * FROM DownloadQueue")
    suspend fun getDownloadList(): List<ToDownload>

    @Insert
    suspend fun insertNewDownload(download: ToDownload)

    @Query("DELETE FROM DownloadQueue WHERE songId=:downloadId")
    suspend fun deleteDownloadWithId(downloadId: String)

    @Query("SELECT * FROM DownloadQueue WHERE songId=:downloadId")
    suspend fun getDownload(downloadId: String): ToDownload?

    @Query("SELECT * FROM DownloadQueue WHERE collectionId=:groupId")
    suspend fun getDownloadsWithGroupId(groupId: Int): List<ToDownload>

    /**
     * Returns a single row; if several rows share this requestId, Room returns the first one the
     * query yields.
     */
    @Query("SELECT * FROM DownloadQueue WHERE requestId=:requestId")
    suspend fun getDownloadWithRequestId(requestId: Int): ToDownload?

    @Delete()
    suspend fun deleteDownload(download: ToDownload)

    /**
     * EXISTS maps to false for an unknown songId, never null.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM DownloadQueue WHERE songId=:downloadId)")
    suspend fun isDownloadExist(downloadId: String): Boolean

    @Update
    suspend fun updateDownload(download: ToDownload)

    /**
     * Deletes every queued row, the same as clearTable, because the query has no condition.
     */
    @Query("DELETE FROM DownloadQueue")
    suspend fun clearInActiveDownloads()

    @Query("DELETE FROM DownloadQueue")
    suspend fun clearTable()
}
