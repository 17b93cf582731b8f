/*
 * Common parent for the requests-table migrations; it passes its two int arguments straight to
 * a_2.
 */
package app.download.migrations;

import g6.a_2;

public abstract class BaseRequestMigration extends a_2 {
    public BaseRequestMigration(int i, int i2) {
        super(i, i2);
    }
}
