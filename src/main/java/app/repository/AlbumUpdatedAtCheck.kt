/*
 * Fetches the albums' updatedAt string from the album API, returning it only when the call
 * succeeds and the JSON body reports error 0; any exception yields null.
 */
package app.repository

class AlbumUpdatedAtCheck(private val repository: AlbumRepository) {
    suspend operator fun invoke(): String? { return try {
        repository.albumApi.getAlbumsUpdateAt()
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }.run {
        try {
            if (isSuccessful) body()?.run {
                if (get("error").asInt == 0 && has("updatedAt")) get("updatedAt").asString else null
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    } }
}
