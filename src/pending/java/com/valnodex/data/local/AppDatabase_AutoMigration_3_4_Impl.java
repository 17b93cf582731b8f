package com.valnodex.data.local;

import migration.AutoMigrationCallback;
import migration.SchemaMigration;

import sqlite.SqlDatabase;

final class AppDatabase_AutoMigration_3_4_Impl extends SchemaMigration {
    /**
     * One callback instance per migration object, run only after every table change above has
     * finished.
     */
    private final AutoMigrationCallback callback = new AppDatabase.RenameToDownloadSongIdToItemId();

    public AppDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override
    public void migrate(SqlDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicVideoEntity` (`videoId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `artists` TEXT NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL, `photo` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `streamUrl` TEXT, `downloadUrl` TEXT, `isDownloading` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isInLibrary` INTEGER NOT NULL, `download_at` INTEGER NOT NULL, `videoPath` TEXT, PRIMARY KEY(`videoId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedVideos` (`videoId` TEXT NOT NULL, `path` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `artists` TEXT NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL, `photo` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `isInLibrary` INTEGER NOT NULL, `download_at` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_ToDownload` (`itemId` TEXT NOT NULL, `title` TEXT NOT NULL, `photo` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `requestId` INTEGER, `groupId` INTEGER, `totalSize` INTEGER NOT NULL, `lastByte` INTEGER NOT NULL, `lastPercentage` TEXT NOT NULL, `isFailed` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // Values move by position in the two column lists, so songId lands in itemId. itemId is
        // NOT NULL, so a row with a null songId makes this insert fail.
        db.execSQL("INSERT INTO `_new_ToDownload` (`itemId`,`title`,`photo`,`url`,`path`,`requestId`,`groupId`,`totalSize`,`lastByte`,`lastPercentage`,`isFailed`,`isActive`) SELECT `songId`,`title`,`photo`,`url`,`path`,`requestId`,`groupId`,`totalSize`,`lastByte`,`lastPercentage`,`isFailed`,`isActive` FROM `ToDownload`");
        db.execSQL("DROP TABLE `ToDownload`");
        db.execSQL("ALTER TABLE `_new_ToDownload` RENAME TO `ToDownload`");
        callback.onPostMigrate(db);
    }
}
