/*
 * Declares the queries for library music videos (MusicVideoEntity), downloaded videos
 * (DownloadedVideos) and the TempId staging table. Every insert uses IGNORE, so a row that clashes
 * with a stored key is skipped instead of replacing it; changes go through the two update methods
 * or updatePath. deleteExtraIds prunes the library against a given id list inside one transaction.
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
import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.music_video.SimpleDownloadedVideos

/**
 * Music videos of the user's library (MusicVideoEntity) and the downloaded videos
 * (DownloadedVideos; a row counts as downloaded once download_at is set).
 */
@Dao
interface MusicVideoDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMusicVideo(entity: MusicVideoEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertObsaLin(list: List<MusicVideoEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDownloadedVideos(list: List<DownloadedVideos>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDownloadedVideo(videos: DownloadedVideos)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTempIds(list: List<TempId>)

    @Delete
    suspend fun deleteMusicVideo(entity: MusicVideoEntity)

    @Update
    suspend fun updateMusicVideo(entity: MusicVideoEntity)

    @Update
    suspend fun updateDownloadedVideo(videos: DownloadedVideos)

    @Query("delete from musicvideoentity")
    suspend fun clearMusicVideoTable()

    @Query("delete from downloadedvideos where videoId = :videoId")
    suspend fun deleteDownloadedVideo(videoId: String)

    @Query("DELETE FROM TempId")
    suspend fun deleteTempIds()

    /**
     * If TempId is empty, NOT IN matches every row, so this deletes every music video. That is
     * also the result of calling deleteExtraIds with an empty list.
     */
    @Query("DELETE FROM MusicVideoEntity WHERE videoId NOT IN (SELECT id FROM TempId)")
    suspend fun deleteItemsNotInTemp()

    /**
     * Keeps only the music videos whose id is in inputIds: the ids are staged in TempId, every
     * other video is deleted, and the staging table is cleared again.
     */
    @Transaction
    suspend fun deleteExtraIds(inputIds: List<String>) {
        // TempId is also used by the other deleteExtraIds methods. Any id left in it would protect
        // a video with that id, so each run clears the table at the end.
        insertTempIds(inputIds.map { TempId(it) })
        deleteItemsNotInTemp()
        deleteTempIds()
    }

    @Query("SELECT videoId FROM MusicVideoEntity")
    suspend fun getAllMusicVideoIds(): List<String>

    @Query("select * from musicvideoentity where videoId = :videoId")
    suspend fun getMusicVideo(videoId: String): MusicVideoEntity?

    @Query("select * from musicvideoentity where artistId = :artistId")
    suspend fun getArtistObsaLin(artistId: String): List<MusicVideoEntity>

    @Query("select * from musicvideoentity")
    suspend fun getObsaLin(): List<MusicVideoEntity>

    /**
     * A download_at of 0 counts as not downloaded. A NULL download_at is excluded too, because the
     * != comparison is then not true.
     */
    @Query("select * from downloadedvideos where download_at != 0 and videoId = :videoId")
    suspend fun getDownloadedVideo(videoId: String): DownloadedVideos?

    @Query("select * from downloadedvideos where videoId = :videoId")
    suspend fun getDownloadedVideoInfoToUpdate(videoId: String): DownloadedVideos?

    @Query("select * from downloadedvideos where download_at != 0")
    suspend fun getListOfDownloadedVideos(): List<DownloadedVideos>

    /**
     * Counts every row of musicvideoentity; an empty table gives 0.
     */
    @Query("select count(*) from musicvideoentity")
    suspend fun getObsaLinCount(): Int

    /**
     * Selects the same six columns under the same filter as getSimpleDownloadedVideos, so the two
     * return the same rows.
     */
    @Query("select videoId, title, artists, path, fileName, download_at from downloadedvideos where download_at != 0")
    suspend fun getListOfDownloadedVideosSimple(): List<SimpleDownloadedVideos>

    @Query("select videoId, title, artists, path, fileName, download_at from downloadedvideos where download_at != 0")
    suspend fun getSimpleDownloadedVideos(): List<SimpleDownloadedVideos>

    /**
     * Gives null both when the video has no row and when its download_at is 0.
     */
    @Query("select videoId, title, artists, path, fileName, download_at from downloadedvideos where download_at != 0 and videoId = :videoId")
    suspend fun getSimpleDownloadedVideo(videoId: String): SimpleDownloadedVideos?

    @Query("update downloadedvideos set path=:path, fileName = :fileName where videoId=:videoId")
    suspend fun updatePath(videoId: String, path: String, fileName: String)

    /**
     * Deletes by id; an id with no row deletes nothing and does not fail.
     */
    @Query("delete from musicvideoentity where videoId = :videoId")
    suspend fun deleteMusicVideo(videoId: String)

    /**
     * Unlike most methods here, clearTable is not suspend, so it blocks the calling thread. Room
     * rejects database access on the main thread unless the database allows it.
     */
    @Query("delete from downloadedvideos")
    fun clearTable()

    /**
     * exists(...) returns 1 or 0, which Room maps to true or false.
     */
    @Query("select exists(select videoId from musicvideoentity where videoId = :videoId)")
    suspend fun isMusicVideoExists(videoId: String): Boolean
}
