package com.valnodex.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Version 13 to 14 adds the ListeningSession table (the last entity of v14) that the listening
 * tracker writes; existing tables stay as they are.
 */
final class AppDatabase_AutoMigration_13_14_Impl extends Migration {
  public AppDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    // Column names, types and nullability must match the entity exactly, or Room's validation
    // after the migration throws. Only contextValue is nullable.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ListeningSession` (`id` TEXT NOT NULL, `songId` TEXT NOT NULL, `contextKey` TEXT NOT NULL, `contextValue` TEXT, `startedAt` REAL NOT NULL, `listenedMs` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
