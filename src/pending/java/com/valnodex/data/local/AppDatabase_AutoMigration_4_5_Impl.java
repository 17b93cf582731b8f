package com.valnodex.data.local;

import migration.SchemaMigration;

import sqlite.SqlDatabase;

final class AppDatabase_AutoMigration_4_5_Impl extends SchemaMigration {
    public AppDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    @Override
    public void migrate(SqlDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Artwork` (`itemId` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT, PRIMARY KEY(`itemId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_ToDownload` (`itemId` TEXT NOT NULL, `title` TEXT NOT NULL, `photo` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `requestId` INTEGER NOT NULL, `groupId` INTEGER, `totalSize` INTEGER NOT NULL, `lastByte` INTEGER NOT NULL, `lastPercentage` TEXT NOT NULL, `isFailed` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // Any row whose requestId is null breaks the new NOT NULL constraint, so this insert
        // fails.
        db.execSQL("INSERT INTO `_new_ToDownload` (`itemId`,`title`,`photo`,`url`,`path`,`requestId`,`groupId`,`totalSize`,`lastByte`,`lastPercentage`,`isFailed`,`isActive`) SELECT `itemId`,`title`,`photo`,`url`,`path`,`requestId`,`groupId`,`totalSize`,`lastByte`,`lastPercentage`,`isFailed`,`isActive` FROM `ToDownload`");
        db.execSQL("DROP TABLE `ToDownload`");
        db.execSQL("ALTER TABLE `_new_ToDownload` RENAME TO `ToDownload`");
    }
}
