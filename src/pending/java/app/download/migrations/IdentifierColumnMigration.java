package app.download.migrations;

import o6.b_2;

/**
 * Adds a NOT NULL integer '_identifier' column to requests, filling 0 into every existing row.
 */
public final class IdentifierColumnMigration extends BaseRequestMigration {
    public IdentifierColumnMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // g6.a_2
    public final void migrate(b_2 db) {
        lk.k_2.e(db, "db");
        db.H("ALTER TABLE 'requests' ADD COLUMN '_identifier' INTEGER NOT NULL DEFAULT 0");
    }
}
