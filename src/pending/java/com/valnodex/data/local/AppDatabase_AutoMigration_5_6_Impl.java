/*
 * Steps the schema from 5 to 6 with a migrate that runs no SQL, leaving every table as it was.
 */
package com.valnodex.data.local;

import migration.SchemaMigration;

import sqlite.SqlDatabase;

final class AppDatabase_AutoMigration_5_6_Impl extends SchemaMigration {
    public AppDatabase_AutoMigration_5_6_Impl() {
        super(5, 6);
    }

    @Override
    public void migrate(SqlDatabase db) {
    }
}
