package app.download.migrations;

import o6.b_2;

/**
 * Adds a NOT NULL text '_extras' column to requests. Existing rows get the string '{}' rather than
 * null.
 */
public final class ExtrasColumnMigration extends BaseRequestMigration {
    public ExtrasColumnMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // g6.a_2
    public final void migrate(b_2 db) {
        lk.k_2.e(db, "db");
        db.H("ALTER TABLE 'requests' ADD COLUMN '_extras' TEXT NOT NULL DEFAULT '{}'");
    }
}
