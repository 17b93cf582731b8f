/*
 * Deletes the given listening sessions from local storage by passing only their ids to the DAO in
 * one call.
 */
package app.repository

import com.valnodex.data.local.dao.ListeningSessionDao
import com.valnodex.data.local.models.ListeningSession

internal suspend fun deleteListeningSessionsCoroutine(
    dao: ListeningSessionDao,
    sessions: List<ListeningSession>
) {
    dao.delete(sessions.map { it.id })
}
