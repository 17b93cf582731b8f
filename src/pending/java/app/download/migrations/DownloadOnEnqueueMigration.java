package app.download.migrations;

import o6.b_2;

/**
 * Adds a NOT NULL integer '_download_on_enqueue' column to requests. Existing rows get 1, unlike
 * the 0 defaults of the other integer columns.
 */
public final class DownloadOnEnqueueMigration extends BaseRequestMigration {
    public DownloadOnEnqueueMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // g6.a_2
    public final void migrate(b_2 db) {
        lk.k_2.e(db, "db");
        db.H("ALTER TABLE 'requests' ADD COLUMN '_download_on_enqueue' INTEGER NOT NULL DEFAULT 1");
    }
}
