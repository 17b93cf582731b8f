package com.valnodex.data.local.dao;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

import com.valnodex.data.local.models.song.SongDownloadInfo;

/**
 * Binds one SongDownloadInfo into the insert statement. The bind indexes follow the column list in
 * createQuery.
 */
public final class SongDownloadInfoDao_Impl$1 extends EntityInsertAdapter<SongDownloadInfo> {
    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing key replaces the old one instead
        // of failing. The old row's values are not merged in.
        return "INSERT OR REPLACE INTO `SongDownloadInfo` (`songId`,`path`,`fileName`,`artistId`,`albumId`,`thumbnail`,`photo`,`duration`,`title`,`artists`,`stream`,`isInCollection`,`rowId`,`lastPlayed`,`playedCount`,`isDownloaded`,`checksum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, SongDownloadInfo entity) {
        statement.bindText(1, entity.getSongId());
        statement.bindText(2, entity.getPath());
        statement.bindText(3, entity.getFileName());
        statement.bindText(4, entity.getArtistId());
        statement.bindText(5, entity.getAlbumId());
        statement.bindText(6, entity.getThumbnail());
        statement.bindText(7, entity.getPhoto());
        statement.bindLong(8, entity.getDuration());
        statement.bindText(9, entity.getTitle());
        statement.bindText(10, entity.getArtists());
        statement.bindText(11, entity.getStream());
        // Booleans are stored as 1 or 0.
        statement.bindLong(12, entity.isInCollection() ? 1L : 0L);
        statement.bindLong(13, entity.getRowId());
        statement.bindLong(14, entity.getLastPlayed());
        statement.bindLong(15, entity.getPlayedCount());
        statement.bindLong(16, entity.isDownloaded() ? 1L : 0L);
        String checksum = entity.getChecksum();
        // Only checksum may be stored as null. A null here becomes SQL NULL rather than text.
        if (checksum == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, checksum);
        }
    }
}
