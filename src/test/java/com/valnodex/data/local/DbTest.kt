/*
 * Base class for the DAO tests. Before each test it builds a fresh in-memory AppDatabase, and
 * after each test it closes that database.
 */
package com.valnodex.data.local

import android.app.Application
import androidx.room.Room
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Opens the app's AppDatabase (AppDatabase_Impl, schema 14) in memory for each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class DbTest {
    lateinit var db: AppDatabase

    @Before
    fun openDb() {
        // The in-memory builder writes nothing to disk, so each test starts from empty tables and
        // no rows carry over.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    }

    @After
    fun closeDb() {
        db.close()
    }
}
