/*
 * Creates a schema 14 database with Room, then uses plain SQLite to drop the TempId and
 * ListeningSession tables and set the file's version to 12. It then reopens the file with Room,
 * which has to bring it back up to 14. The test checks that ListeningSession works again and that
 * the version reads 14.
 */
package com.valnodex.data.local

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.valnodex.data.local.models.ListeningSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationTest {
    @Test
    fun version12DatabaseOpensAsVersion14() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val name = "migration_test.db"
        // Removes any file left by an earlier run, so the first build creates the database fresh.
        context.deleteDatabase(name)
        // A schema 14 file, taken back to schema 12 (no TempId, no ListeningSession).
        Room.databaseBuilder(context, AppDatabase::class.java, name).build().apply {
            // Room opens, and so creates, the database file only on its first query.
            songDao().getLibrarySongsCount()
            close()
        }
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE TempId")
            execSQL("DROP TABLE ListeningSession")
            // This sets SQLite's user_version, which Room reads on the next open.
            version = 12
            close()
        }

        val db = Room.databaseBuilder(context, AppDatabase::class.java, name).build()
        db.listeningSessionDao().upsert(ListeningSession("s", "song", "k", null, 1.0, 2000))
        // The upserted session comes back, so the ListeningSession table exists after the reopen.
        assertEquals(1, db.listeningSessionDao().getPending("", 10).size)
        db.songDao().deleteExtraIds(emptyList())
        assertEquals(14, db.openHelper.readableDatabase.version)
        db.close()
    }
}
