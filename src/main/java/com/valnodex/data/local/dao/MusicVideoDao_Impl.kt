package com.valnodex.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.music_video.SimpleDownloadedVideos
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
internal class MusicVideoDao_Impl(
  __db: RoomDatabase,
) : MusicVideoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMusicVideoEntity: EntityInsertAdapter<MusicVideoEntity>

  private val __insertAdapterOfDownloadedVideos: EntityInsertAdapter<DownloadedVideos>

  private val __insertAdapterOfTempId: EntityInsertAdapter<TempId>

  private val __deleteAdapterOfMusicVideoEntity: EntityDeleteOrUpdateAdapter<MusicVideoEntity>

  private val __updateAdapterOfMusicVideoEntity: EntityDeleteOrUpdateAdapter<MusicVideoEntity>

  private val __updateAdapterOfDownloadedVideos: EntityDeleteOrUpdateAdapter<DownloadedVideos>
  init {
    this.__db = __db
    this.__insertAdapterOfMusicVideoEntity = object : EntityInsertAdapter<MusicVideoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `MusicVideoEntity` (`videoId`,`artistId`,`artistName`,`artists`,`duration`,`explicit`,`photo`,`releaseDate`,`title`,`type`,`streamUrl`,`downloadUrl`,`isDownloading`,`isDownloaded`,`isInLibrary`,`download_at`,`videoPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MusicVideoEntity) {
        statement.bindText(1, entity.videoId)
        statement.bindText(2, entity.artistId)
        statement.bindText(3, entity.artistName)
        statement.bindText(4, entity.artists)
        statement.bindLong(5, entity.duration.toLong())
        val _tmp: Int = if (entity.explicit) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.photo)
        statement.bindText(8, entity.releaseDate)
        statement.bindText(9, entity.title)
        statement.bindText(10, entity.type)
        val _tmpStreamUrl: String? = entity.streamUrl
        if (_tmpStreamUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpStreamUrl)
        }
        val _tmpDownloadUrl: String? = entity.downloadUrl
        if (_tmpDownloadUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDownloadUrl)
        }
        val _tmp_1: Int = if (entity.isDownloading) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isInLibrary) 1 else 0
        statement.bindLong(15, _tmp_3.toLong())
        statement.bindLong(16, entity.download_at)
        val _tmpVideoPath: String? = entity.videoPath
        if (_tmpVideoPath == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpVideoPath)
        }
      }
    }
    this.__insertAdapterOfDownloadedVideos = object : EntityInsertAdapter<DownloadedVideos>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DownloadedVideos` (`videoId`,`path`,`fileName`,`artistId`,`artistName`,`artists`,`duration`,`explicit`,`photo`,`releaseDate`,`title`,`type`,`isInLibrary`,`download_at`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadedVideos) {
        statement.bindText(1, entity.videoId)
        statement.bindText(2, entity.path)
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.artistId)
        statement.bindText(5, entity.artistName)
        statement.bindText(6, entity.artists)
        statement.bindLong(7, entity.duration.toLong())
        val _tmp: Int = if (entity.explicit) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindText(9, entity.photo)
        statement.bindText(10, entity.releaseDate)
        statement.bindText(11, entity.title)
        statement.bindText(12, entity.type)
        val _tmp_1: Int = if (entity.isInLibrary) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        statement.bindLong(14, entity.download_at)
        val _tmp_2: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(15, _tmp_2.toLong())
      }
    }
    this.__insertAdapterOfTempId = object : EntityInsertAdapter<TempId>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `TempId` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: TempId) {
        statement.bindText(1, entity.id)
      }
    }
    this.__deleteAdapterOfMusicVideoEntity = object : EntityDeleteOrUpdateAdapter<MusicVideoEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `MusicVideoEntity` WHERE `videoId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MusicVideoEntity) {
        statement.bindText(1, entity.videoId)
      }
    }
    this.__updateAdapterOfMusicVideoEntity = object : EntityDeleteOrUpdateAdapter<MusicVideoEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `MusicVideoEntity` SET `videoId` = ?,`artistId` = ?,`artistName` = ?,`artists` = ?,`duration` = ?,`explicit` = ?,`photo` = ?,`releaseDate` = ?,`title` = ?,`type` = ?,`streamUrl` = ?,`downloadUrl` = ?,`isDownloading` = ?,`isDownloaded` = ?,`isInLibrary` = ?,`download_at` = ?,`videoPath` = ? WHERE `videoId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MusicVideoEntity) {
        statement.bindText(1, entity.videoId)
        statement.bindText(2, entity.artistId)
        statement.bindText(3, entity.artistName)
        statement.bindText(4, entity.artists)
        statement.bindLong(5, entity.duration.toLong())
        val _tmp: Int = if (entity.explicit) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.photo)
        statement.bindText(8, entity.releaseDate)
        statement.bindText(9, entity.title)
        statement.bindText(10, entity.type)
        val _tmpStreamUrl: String? = entity.streamUrl
        if (_tmpStreamUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpStreamUrl)
        }
        val _tmpDownloadUrl: String? = entity.downloadUrl
        if (_tmpDownloadUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDownloadUrl)
        }
        val _tmp_1: Int = if (entity.isDownloading) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isInLibrary) 1 else 0
        statement.bindLong(15, _tmp_3.toLong())
        statement.bindLong(16, entity.download_at)
        val _tmpVideoPath: String? = entity.videoPath
        if (_tmpVideoPath == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpVideoPath)
        }
        statement.bindText(18, entity.videoId)
      }
    }
    this.__updateAdapterOfDownloadedVideos = object : EntityDeleteOrUpdateAdapter<DownloadedVideos>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DownloadedVideos` SET `videoId` = ?,`path` = ?,`fileName` = ?,`artistId` = ?,`artistName` = ?,`artists` = ?,`duration` = ?,`explicit` = ?,`photo` = ?,`releaseDate` = ?,`title` = ?,`type` = ?,`isInLibrary` = ?,`download_at` = ?,`isDownloaded` = ? WHERE `videoId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadedVideos) {
        statement.bindText(1, entity.videoId)
        statement.bindText(2, entity.path)
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.artistId)
        statement.bindText(5, entity.artistName)
        statement.bindText(6, entity.artists)
        statement.bindLong(7, entity.duration.toLong())
        val _tmp: Int = if (entity.explicit) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindText(9, entity.photo)
        statement.bindText(10, entity.releaseDate)
        statement.bindText(11, entity.title)
        statement.bindText(12, entity.type)
        val _tmp_1: Int = if (entity.isInLibrary) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        statement.bindLong(14, entity.download_at)
        val _tmp_2: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(15, _tmp_2.toLong())
        statement.bindText(16, entity.videoId)
      }
    }
  }

  public override suspend fun insertMusicVideo(entity: MusicVideoEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMusicVideoEntity.insert(_connection, entity)
  }

  public override suspend fun insertObsaLin(list: List<MusicVideoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMusicVideoEntity.insert(_connection, list)
  }

  public override suspend fun insertDownloadedVideos(list: List<DownloadedVideos>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadedVideos.insert(_connection, list)
  }

  public override suspend fun insertDownloadedVideo(videos: DownloadedVideos): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadedVideos.insert(_connection, videos)
  }

  public override suspend fun insertTempIds(list: List<TempId>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTempId.insert(_connection, list)
  }

  public override suspend fun deleteMusicVideo(entity: MusicVideoEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfMusicVideoEntity.handle(_connection, entity)
  }

  public override suspend fun updateMusicVideo(entity: MusicVideoEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMusicVideoEntity.handle(_connection, entity)
  }

  public override suspend fun updateDownloadedVideo(videos: DownloadedVideos): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDownloadedVideos.handle(_connection, videos)
  }

  public override suspend fun clearMusicVideoTable(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("delete from musicvideoentity")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteDownloadedVideo(videoId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("delete from downloadedvideos where videoId = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, videoId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteTempIds(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM TempId")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteItemsNotInTemp(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("DELETE FROM MusicVideoEntity WHERE videoId NOT IN (SELECT id FROM TempId)")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun deleteExtraIds(inputIds: List<String>): Unit = performInTransactionSuspending(__db) {
    super.deleteExtraIds(inputIds)
  }

  public override suspend fun getAllMusicVideoIds(): List<String> {
    val _sql: String = "SELECT videoId FROM MusicVideoEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMusicVideo(videoId: String): MusicVideoEntity? {
    val _sql: String = "select * from musicvideoentity where videoId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, videoId)
        val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfArtistName: Int = getColumnIndexOrThrow(_stmt, "artistName")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "downloadUrl")
        val _columnIndexOfIsDownloading: Int = getColumnIndexOrThrow(_stmt, "isDownloading")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
        val _columnIndexOfIsInLibrary: Int = getColumnIndexOrThrow(_stmt, "isInLibrary")
        val _columnIndexOfDownloadat: Int = getColumnIndexOrThrow(_stmt, "download_at")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _result: MusicVideoEntity?
        if (_stmt.step()) {
          val _tmpVideoId: String
          _tmpVideoId = _stmt.getText(_columnIndexOfVideoId)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpArtistName: String
          _tmpArtistName = _stmt.getText(_columnIndexOfArtistName)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExplicit).toInt()
          _tmpExplicit = _tmp != 0
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfStreamUrl)) {
            _tmpStreamUrl = null
          } else {
            _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
          }
          val _tmpDownloadUrl: String?
          if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
            _tmpDownloadUrl = null
          } else {
            _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          }
          val _tmpIsDownloading: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
          _tmpIsDownloading = _tmp_1 != 0
          val _tmpIsDownloaded: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp_2 != 0
          val _tmpIsInLibrary: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInLibrary).toInt()
          _tmpIsInLibrary = _tmp_3 != 0
          val _tmpDownloadat: Long
          _tmpDownloadat = _stmt.getLong(_columnIndexOfDownloadat)
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          _result = MusicVideoEntity(_tmpVideoId,_tmpArtistId,_tmpArtistName,_tmpArtists,_tmpDuration,_tmpExplicit,_tmpPhoto,_tmpReleaseDate,_tmpTitle,_tmpType,_tmpStreamUrl,_tmpDownloadUrl,_tmpIsDownloading,_tmpIsDownloaded,_tmpIsInLibrary,_tmpDownloadat,_tmpVideoPath)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getArtistObsaLin(artistId: String): List<MusicVideoEntity> {
    val _sql: String = "select * from musicvideoentity where artistId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, artistId)
        val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfArtistName: Int = getColumnIndexOrThrow(_stmt, "artistName")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "downloadUrl")
        val _columnIndexOfIsDownloading: Int = getColumnIndexOrThrow(_stmt, "isDownloading")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
        val _columnIndexOfIsInLibrary: Int = getColumnIndexOrThrow(_stmt, "isInLibrary")
        val _columnIndexOfDownloadat: Int = getColumnIndexOrThrow(_stmt, "download_at")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _result: MutableList<MusicVideoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MusicVideoEntity
          val _tmpVideoId: String
          _tmpVideoId = _stmt.getText(_columnIndexOfVideoId)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpArtistName: String
          _tmpArtistName = _stmt.getText(_columnIndexOfArtistName)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExplicit).toInt()
          _tmpExplicit = _tmp != 0
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfStreamUrl)) {
            _tmpStreamUrl = null
          } else {
            _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
          }
          val _tmpDownloadUrl: String?
          if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
            _tmpDownloadUrl = null
          } else {
            _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          }
          val _tmpIsDownloading: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
          _tmpIsDownloading = _tmp_1 != 0
          val _tmpIsDownloaded: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp_2 != 0
          val _tmpIsInLibrary: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInLibrary).toInt()
          _tmpIsInLibrary = _tmp_3 != 0
          val _tmpDownloadat: Long
          _tmpDownloadat = _stmt.getLong(_columnIndexOfDownloadat)
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          _item = MusicVideoEntity(_tmpVideoId,_tmpArtistId,_tmpArtistName,_tmpArtists,_tmpDuration,_tmpExplicit,_tmpPhoto,_tmpReleaseDate,_tmpTitle,_tmpType,_tmpStreamUrl,_tmpDownloadUrl,_tmpIsDownloading,_tmpIsDownloaded,_tmpIsInLibrary,_tmpDownloadat,_tmpVideoPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getObsaLin(): List<MusicVideoEntity> {
    val _sql: String = "select * from musicvideoentity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfArtistName: Int = getColumnIndexOrThrow(_stmt, "artistName")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "downloadUrl")
        val _columnIndexOfIsDownloading: Int = getColumnIndexOrThrow(_stmt, "isDownloading")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
        val _columnIndexOfIsInLibrary: Int = getColumnIndexOrThrow(_stmt, "isInLibrary")
        val _columnIndexOfDownloadat: Int = getColumnIndexOrThrow(_stmt, "download_at")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _result: MutableList<MusicVideoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MusicVideoEntity
          val _tmpVideoId: String
          _tmpVideoId = _stmt.getText(_columnIndexOfVideoId)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpArtistName: String
          _tmpArtistName = _stmt.getText(_columnIndexOfArtistName)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExplicit).toInt()
          _tmpExplicit = _tmp != 0
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfStreamUrl)) {
            _tmpStreamUrl = null
          } else {
            _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
          }
          val _tmpDownloadUrl: String?
          if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
            _tmpDownloadUrl = null
          } else {
            _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          }
          val _tmpIsDownloading: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
          _tmpIsDownloading = _tmp_1 != 0
          val _tmpIsDownloaded: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp_2 != 0
          val _tmpIsInLibrary: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInLibrary).toInt()
          _tmpIsInLibrary = _tmp_3 != 0
          val _tmpDownloadat: Long
          _tmpDownloadat = _stmt.getLong(_columnIndexOfDownloadat)
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          _item = MusicVideoEntity(_tmpVideoId,_tmpArtistId,_tmpArtistName,_tmpArtists,_tmpDuration,_tmpExplicit,_tmpPhoto,_tmpReleaseDate,_tmpTitle,_tmpType,_tmpStreamUrl,_tmpDownloadUrl,_tmpIsDownloading,_tmpIsDownloaded,_tmpIsInLibrary,_tmpDownloadat,_tmpVideoPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDownloadedVideo(videoId: String): DownloadedVideos? {
    val _sql: String = "select * from downloadedvideos where download_at != 0 and videoId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, videoId)
        val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfArtistName: Int = getColumnIndexOrThrow(_stmt, "artistName")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsInLibrary: Int = getColumnIndexOrThrow(_stmt, "isInLibrary")
        val _columnIndexOfDownloadat: Int = getColumnIndexOrThrow(_stmt, "download_at")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
        val _result: DownloadedVideos?
        if (_stmt.step()) {
          val _tmpVideoId: String
          _tmpVideoId = _stmt.getText(_columnIndexOfVideoId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpArtistName: String
          _tmpArtistName = _stmt.getText(_columnIndexOfArtistName)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExplicit).toInt()
          _tmpExplicit = _tmp != 0
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsInLibrary: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInLibrary).toInt()
          _tmpIsInLibrary = _tmp_1 != 0
          val _tmpDownloadat: Long
          _tmpDownloadat = _stmt.getLong(_columnIndexOfDownloadat)
          val _tmpIsDownloaded: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp_2 != 0
          _result = DownloadedVideos(_tmpVideoId,_tmpPath,_tmpFileName,_tmpArtistId,_tmpArtistName,_tmpArtists,_tmpDuration,_tmpExplicit,_tmpPhoto,_tmpReleaseDate,_tmpTitle,_tmpType,_tmpIsInLibrary,_tmpDownloadat,_tmpIsDownloaded)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDownloadedVideoInfoToUpdate(videoId: String): DownloadedVideos? {
    val _sql: String = "select * from downloadedvideos where videoId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, videoId)
        val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfArtistName: Int = getColumnIndexOrThrow(_stmt, "artistName")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsInLibrary: Int = getColumnIndexOrThrow(_stmt, "isInLibrary")
        val _columnIndexOfDownloadat: Int = getColumnIndexOrThrow(_stmt, "download_at")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
        val _result: DownloadedVideos?
        if (_stmt.step()) {
          val _tmpVideoId: String
          _tmpVideoId = _stmt.getText(_columnIndexOfVideoId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpArtistName: String
          _tmpArtistName = _stmt.getText(_columnIndexOfArtistName)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExplicit).toInt()
          _tmpExplicit = _tmp != 0
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsInLibrary: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInLibrary).toInt()
          _tmpIsInLibrary = _tmp_1 != 0
          val _tmpDownloadat: Long
          _tmpDownloadat = _stmt.getLong(_columnIndexOfDownloadat)
          val _tmpIsDownloaded: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp_2 != 0
          _result = DownloadedVideos(_tmpVideoId,_tmpPath,_tmpFileName,_tmpArtistId,_tmpArtistName,_tmpArtists,_tmpDuration,_tmpExplicit,_tmpPhoto,_tmpReleaseDate,_tmpTitle,_tmpType,_tmpIsInLibrary,_tmpDownloadat,_tmpIsDownloaded)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getListOfDownloadedVideos(): List<DownloadedVideos> {
    val _sql: String = "select * from downloadedvideos where download_at != 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfArtistName: Int = getColumnIndexOrThrow(_stmt, "artistName")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsInLibrary: Int = getColumnIndexOrThrow(_stmt, "isInLibrary")
        val _columnIndexOfDownloadat: Int = getColumnIndexOrThrow(_stmt, "download_at")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
        val _result: MutableList<DownloadedVideos> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadedVideos
          val _tmpVideoId: String
          _tmpVideoId = _stmt.getText(_columnIndexOfVideoId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpArtistName: String
          _tmpArtistName = _stmt.getText(_columnIndexOfArtistName)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExplicit).toInt()
          _tmpExplicit = _tmp != 0
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsInLibrary: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInLibrary).toInt()
          _tmpIsInLibrary = _tmp_1 != 0
          val _tmpDownloadat: Long
          _tmpDownloadat = _stmt.getLong(_columnIndexOfDownloadat)
          val _tmpIsDownloaded: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp_2 != 0
          _item = DownloadedVideos(_tmpVideoId,_tmpPath,_tmpFileName,_tmpArtistId,_tmpArtistName,_tmpArtists,_tmpDuration,_tmpExplicit,_tmpPhoto,_tmpReleaseDate,_tmpTitle,_tmpType,_tmpIsInLibrary,_tmpDownloadat,_tmpIsDownloaded)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getObsaLinCount(): Int {
    val _sql: String = "select count(*) from musicvideoentity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getListOfDownloadedVideosSimple(): List<SimpleDownloadedVideos> {
    val _sql: String = "select videoId, title, artists, path, fileName, download_at from downloadedvideos where download_at != 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<SimpleDownloadedVideos> = mutableListOf()
        while (_stmt.step()) {
          val _item: SimpleDownloadedVideos
          val _tmpVideoId: String
          _tmpVideoId = _stmt.getText(0)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(2)
          val _tmpPath: String
          _tmpPath = _stmt.getText(3)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(4)
          val _tmpDownloadat: Long
          _tmpDownloadat = _stmt.getLong(5)
          _item = SimpleDownloadedVideos(_tmpVideoId,_tmpTitle,_tmpArtists,_tmpPath,_tmpFileName,_tmpDownloadat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSimpleDownloadedVideos(): List<SimpleDownloadedVideos> {
    val _sql: String = "select videoId, title, artists, path, fileName, download_at from downloadedvideos where download_at != 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<SimpleDownloadedVideos> = mutableListOf()
        while (_stmt.step()) {
          val _item: SimpleDownloadedVideos
          val _tmpVideoId: String
          _tmpVideoId = _stmt.getText(0)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(2)
          val _tmpPath: String
          _tmpPath = _stmt.getText(3)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(4)
          val _tmpDownloadat: Long
          _tmpDownloadat = _stmt.getLong(5)
          _item = SimpleDownloadedVideos(_tmpVideoId,_tmpTitle,_tmpArtists,_tmpPath,_tmpFileName,_tmpDownloadat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSimpleDownloadedVideo(videoId: String): SimpleDownloadedVideos? {
    val _sql: String = "select videoId, title, artists, path, fileName, download_at from downloadedvideos where download_at != 0 and videoId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, videoId)
        val _result: SimpleDownloadedVideos?
        if (_stmt.step()) {
          val _tmpVideoId: String
          _tmpVideoId = _stmt.getText(0)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(2)
          val _tmpPath: String
          _tmpPath = _stmt.getText(3)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(4)
          val _tmpDownloadat: Long
          _tmpDownloadat = _stmt.getLong(5)
          _result = SimpleDownloadedVideos(_tmpVideoId,_tmpTitle,_tmpArtists,_tmpPath,_tmpFileName,_tmpDownloadat)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updatePath(
    videoId: String,
    path: String,
    fileName: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("update downloadedvideos set path=?, fileName = ? where videoId=?")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, path)
      _argIndex = 2
      _stmt.bindText(_argIndex, fileName)
      _argIndex = 3
      _stmt.bindText(_argIndex, videoId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteMusicVideo(videoId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("delete from musicvideoentity where videoId = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, videoId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override  fun clearTable() {
    val _sql: String = "delete from downloadedvideos"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun isMusicVideoExists(videoId: String): Boolean {
    val _sql: String = "select exists(select videoId from musicvideoentity where videoId = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, videoId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /** insertDownloadedVideos' insert, as the merged AlbumDetailActionHandler's kind 0 calls it. */
    @JvmStatic
    public fun `insertDownloadedVideosTask$lambda$13`(dao: MusicVideoDao_Impl, list: List<DownloadedVideos>, connection: androidx.sqlite.SQLiteConnection): Any {
      dao.__insertAdapterOfDownloadedVideos.insert(connection, list)
      return Unit
    }
  }
}
