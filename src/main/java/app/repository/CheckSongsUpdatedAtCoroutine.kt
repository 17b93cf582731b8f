/*
 * Asks the song API when songs were last updated and returns that updatedAt string, or null on any
 * failure or nonzero error.
 */
package app.repository

suspend fun checkSongsUpdatedAt(repository: SongRepository): String? {
    return try {
        val response = repository.songApi.getSongsUpdateAt()
        // This inner catch covers a body that lacks an error field or holds a non-numeric one.
        try {
            val body = if (response.isSuccessful) response.body() else null
            if (body != null && body["error"].asInt == 0 && body.has("updatedAt")) {
                body["updatedAt"].asString
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
