/*
 * Steps the schema from 6 to 7 by adding an ImportedPaths table with an autoincrementing id. IF
 * NOT EXISTS makes a rerun leave an existing table alone.
 */
package com.valnodex.data.local;

import migration.SchemaMigration;

import sqlite.SqlDatabase;

final class AppDatabase_AutoMigration_6_7_Impl extends SchemaMigration {
    public AppDatabase_AutoMigration_6_7_Impl() {
        super(6, 7);
    }

    @Override
    public void migrate(SqlDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImportedPaths` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL)");
    }
}
