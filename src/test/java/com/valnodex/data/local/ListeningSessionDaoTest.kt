/*
 * Checks that upsert replaces a session with the same id. It also checks that getPending lists the
 * sessions other than the given current one, in order of start time, up to a limit.
 */
package com.valnodex.data.local

import com.valnodex.data.local.models.ListeningSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ListeningSessionDaoTest : DbTest() {
    private fun session(id: String, startedAt: Double, listenedMs: Long) = ListeningSession(id, "song", "album", null, startedAt, listenedMs)

    @Test
    fun upsertKeepsTheLatestTotalAndPendingLeavesOutTheCurrentSession() = runBlocking {
        val dao = db.listeningSessionDao()
        dao.upsert(session("b", 2.0, 1000))
        dao.upsert(session("a", 1.0, 1000))
        dao.upsert(session("c", 3.0, 1000))
        // Upserting a again replaces its 1000 ms with 5000 ms and keeps a single row for a.
        dao.upsert(session("a", 1.0, 5000))

        val pending = dao.getPending("c", 100)
        // Sessions were inserted b, a, c, yet a comes before b because its start time 1.0 is
        // earlier than 2.0; c is left out as the current session.
        assertEquals(listOf("a", "b"), pending.map { it.id })
        assertEquals(5000L, pending[0].listenedMs)
        // An empty current id excludes no session, and the limit of 1 keeps only the earliest
        // start, a.
        assertEquals(listOf("a"), dao.getPending("", 1).map { it.id })

        dao.delete(listOf("a", "b"))
        // Deleting by id list leaves only c.
        assertEquals(listOf("c"), dao.getPending("", 100).map { it.id })
    }
}
