/*
 * Creates a new object on each invoke, chosen by kind: kind 0 returns a horizontal, non-reversed
 * LinearLayoutManager built from the source View's context, and any other kind builds an
 * SQLiteOpenHelper from the fields of a p6.g_2 source.
 */
package today.holders;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import kk.a_2;

public final class LayoutOrDatabaseFactory implements a_2 {
    public final Object source;
    public final int kind;

    public LayoutOrDatabaseFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;

        switch (this.kind) {
             case 0:
                 result = new LinearLayoutManager(((View)this.source).getContext(), 0, false);
                 break;
             default:
                 p6.g_2 config = (p6.g_2)this.source;
                 // The context comes from config.k, the database name from config.l and the
                 // callback from config.m, while the options object starts with its field a set to
                 // null.
                 Context context = config.k;
                 String databaseName = config.l;
                 p6.g_2.a_2 options = new p6.g_2.a_2();
                 options.a = null;
                 o6.c_2.a_2 callback = config.m;
                 SQLiteOpenHelper helper = new p6.g_2.b_2(context, databaseName, options, callback);
                 // Write-ahead logging is switched on or off from config.o before the helper is
                 // returned.
                 helper.setWriteAheadLoggingEnabled(config.o);
                 result = helper;
                 break;

        }

        return result;
    }
}
