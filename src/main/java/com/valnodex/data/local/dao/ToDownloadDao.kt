package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valnodex.data.local.models.ToDownload

@Dao
interface ToDownloadDao {
    /**
     * Replace means inserting an itemId already present overwrites that row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewDownloads(downloads: List<ToDownload>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewDownload(download: ToDownload)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDownload(download: ToDownload)

    @Delete
    suspend fun deleteDownload(download: ToDownload)

    @Query("SELECT * FROM ToDownload WHERE itemId = :id")
    suspend fun getDownload(id: String): ToDownload

    /**
     * requestId is not a key, so if several rows match, Room returns only the first.
     */
    @Query("SELECT * FROM ToDownload WHERE requestId = :requestId")
    suspend fun getDownloadWithRequestId(requestId: Int): ToDownload

    @Query("SELECT * FROM ToDownload")
    suspend fun getDownloadList(): List<ToDownload>

    @Query("DELETE FROM ToDownload WHERE itemId = :id")
    suspend fun deleteDownloadWithId(id: String)

    @Query("SELECT Count(*) FROM ToDownload")
    suspend fun getQueueSize(): Int

    /**
     * itemId is the primary key, so the count is 0 or 1; Room maps nonzero to true.
     */
    @Query("SELECT Count(*) FROM ToDownload WHERE itemId = :id")
    suspend fun isDownloadExist(id: String): Boolean

    @Query("SELECT * FROM ToDownload WHERE groupId = :groupId")
    suspend fun getDownloadsWithGroupId(groupId: Int): List<ToDownload>

    /**
     * Room stores Booleans as 0 or 1, so this removes every row whose isActive is false.
     */
    @Query("DELETE FROM ToDownload WHERE isActive = 0")
    suspend fun clearInActiveDownloads()

    @Query("DELETE FROM ToDownload ")
    suspend fun clearTable()
}
