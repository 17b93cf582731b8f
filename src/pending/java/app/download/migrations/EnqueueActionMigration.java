package app.download.migrations;

import o6.b_2;

/**
 * Adds a NOT NULL integer '_enqueue_action' column to requests, with default 0 so rows already
 * stored stay valid.
 */
public final class EnqueueActionMigration extends BaseRequestMigration {
    public EnqueueActionMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // g6.a_2
    public final void migrate(b_2 db) {
        lk.k_2.e(db, "db");
        di.b_2.a_2 companion = di.b_2.l;
        db.H("ALTER TABLE 'requests' ADD COLUMN '_enqueue_action' INTEGER NOT NULL DEFAULT 0");
    }
}
