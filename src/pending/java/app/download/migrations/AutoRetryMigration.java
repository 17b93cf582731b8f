/*
 * Adds two integer columns to the requests table, the auto-retry maximum and the attempt count.
 * Both are NOT NULL with default 0, so existing rows get a value.
 */
package app.download.migrations;

import o6.b_2;

public final class AutoRetryMigration extends BaseRequestMigration {
    public AutoRetryMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // g6.a_2
    public final void migrate(b_2 db) {
        lk.k_2.e(db, "db");
        db.H("ALTER TABLE 'requests' ADD COLUMN '_auto_retry_max_attempts' INTEGER NOT NULL DEFAULT '0'");
        db.H("ALTER TABLE 'requests' ADD COLUMN '_auto_retry_attempts' INTEGER NOT NULL DEFAULT '0'");
    }
}
