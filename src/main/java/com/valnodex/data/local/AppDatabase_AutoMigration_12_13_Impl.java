package com.valnodex.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Version 12 to 13 adds the TempId staging table (the entity before ListeningSession in the v14
 * entity list), which the id syncs of the album, playlist, song and music video DAOs use. Existing
 * tables stay as they are, so no spec is needed.
 */
final class AppDatabase_AutoMigration_12_13_Impl extends Migration {
  public AppDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    // IF NOT EXISTS makes a rerun harmless. The text primary key lets ignored duplicate inserts
    // collapse to one row.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TempId` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
  }
}
