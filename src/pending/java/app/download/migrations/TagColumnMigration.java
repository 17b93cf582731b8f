package app.download.migrations;

import o6.b_2;

/**
 * Adds a nullable text '_tag' column to requests, so existing rows read NULL for it.
 */
public final class TagColumnMigration extends BaseRequestMigration {
    public TagColumnMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // g6.a_2
    public final void migrate(b_2 db) {
        lk.k_2.e(db, "db");
        db.H("ALTER TABLE 'requests' ADD COLUMN '_tag' TEXT NULL DEFAULT NULL");
    }
}
