package com.valnodex.data.local.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;

import com.valnodex.data.local.models.song.SongDownloadInfo;

/**
 * Deletes by songId alone. Other fields of the entity are ignored.
 */
public final class SongDownloadInfoDao_Impl$2 extends EntityDeleteOrUpdateAdapter<SongDownloadInfo> {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `SongDownloadInfo` WHERE `songId` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, SongDownloadInfo entity) {
        statement.bindText(1, entity.getSongId());
    }
}
