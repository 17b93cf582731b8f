/*
 * Caches artist details as JSON files under a cache directory and reads the server's artist update
 * timestamp. saveArtistDetail serializes the detail with Gson and passes the text to
 * StorageHelper, using the artist id as the folder name. fetchArtistsUpdatedAt calls the API and
 * yields the timestamp only when the response succeeded and its error field is zero.
 */
package app.repository

import com.google.gson.Gson
import com.valnodex.data.local.dao.ArtistDao
import com.valnodex.data.local.models.artist.ArtistDetail
import com.valnodex.data.remote.main.ArtistApi
import com.valnodex.utils.helpers.StorageHelper
import java.io.File

class ArtistRepository(
    val artistApi: ArtistApi,
    val artistDao: ArtistDao,
    private val cacheDir: File
) {

    fun saveArtistDetail(detail: ArtistDetail) {
        val folderName = detail.artistId
        try {



            val artistJsonData = Gson().toJson(detail)

            StorageHelper.saveFolderJson(cacheDir, artistJsonData, folderName)
        } catch (e: Exception){
            e.printStackTrace()
        }

    }





    //    Hàm geter
    suspend fun fetchArtistsUpdatedAt(): String? {
        return try {
            val response = artistApi.getArtistsUpdateAt()

            if (response.isSuccessful) {
                var body = response.body()

                // A body with no error field throws on asInt, and the catch below turns that into
                // null like any other failure.
                if (body != null && body["error"].asInt == 0) {
                    if (body.has("updatedAt"))
                        body["updatedAt"].asString
                    else
                        null
                } else {
                    null
                }
            }  else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
