package com.valnodex.data.local.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;

import com.valnodex.data.local.models.song.SongDownloadInfo;

/**
 * Binds the update statement for one entity. Indexes 1 to 17 are the SET values and 18 is the
 * WHERE key.
 */
public final class SongDownloadInfoDao_Impl$3 extends EntityDeleteOrUpdateAdapter<SongDownloadInfo> {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of replacing rows. The
        // row is found by songId.
        return "UPDATE OR ABORT `SongDownloadInfo` SET `songId` = ?,`path` = ?,`fileName` = ?,`artistId` = ?,`albumId` = ?,`thumbnail` = ?,`photo` = ?,`duration` = ?,`title` = ?,`artists` = ?,`stream` = ?,`isInCollection` = ?,`rowId` = ?,`lastPlayed` = ?,`playedCount` = ?,`isDownloaded` = ?,`checksum` = ? WHERE `songId` = ?";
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
        statement.bindLong(12, entity.isInCollection() ? 1L : 0L);
        statement.bindLong(13, entity.getRowId());
        statement.bindLong(14, entity.getLastPlayed());
        statement.bindLong(15, entity.getPlayedCount());
        statement.bindLong(16, entity.isDownloaded() ? 1L : 0L);
        String checksum = entity.getChecksum();
        if (checksum == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, checksum);
        }
        // The key comes from the same entity as the SET value at index 1, so this update cannot
        // change a row's songId. It only rewrites the row whose songId already matches.
        statement.bindText(18, entity.getSongId());
    }
}
