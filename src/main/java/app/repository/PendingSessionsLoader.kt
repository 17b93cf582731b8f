/*
 * Reads pending listening sessions from the DAO and asks the id provider again on every load.
 */
package app.repository

import com.valnodex.data.local.dao.ListeningSessionDao

class PendingSessionsLoader(
    private val dao: ListeningSessionDao,
    private val sessionIdProvider: () -> String?,
) {
    suspend fun load() = dao.getPending(sessionIdProvider().orEmpty(), 100)
}
