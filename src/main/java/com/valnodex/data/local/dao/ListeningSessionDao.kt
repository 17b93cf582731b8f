package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.valnodex.data.local.models.ListeningSession

/**
 * Listening sessions waiting to be sent to the analytics endpoint (table ListeningSession).
 */
@Dao
interface ListeningSessionDao {
    /**
     * A later save of the same session id replaces its listened time.
     */
    @Upsert
    suspend fun upsert(session: ListeningSession)

    /**
     * The oldest sessions first, at most limit of them, leaving out the session still being
     * tracked (currentSessionId).
     */
    @Query("select * from ListeningSession where id != :currentSessionId order by startedAt asc limit :limit")
    suspend fun getPending(currentSessionId: String, limit: Int): List<ListeningSession>

    /**
     * Every id is bound to its own placeholder; an empty list matches no row and deletes nothing.
     */
    @Query("delete from ListeningSession where id in (:ids)")
    suspend fun delete(ids: List<String>)
}
