/*
 * Loads an artist by id and builds an ArtistDetail by hand from the JSON result. A nonzero error
 * code stops early with an error response that carries the message text. Otherwise the required
 * and optional fields are read, the items are mapped to home items, and the detail is cached on
 * the IO dispatcher. It is then saved, and only after both steps is it returned as data.
 */
package app.repository

import com.google.gson.JsonObject
import com.valnodex.data.local.models.artist.ArtistDetail
import com.valnodex.data.remote.responses.home.HomeItemsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.musicvideo.ui.HomeItemsMapper
import app.util.ApiResult
import app.util.processBody
import net.ellazo.ApiResponse

suspend fun ArtistRepository.getArtistDetail(artistId: String): ApiResult<ArtistDetail> {
    return processBody(artistApi.getArtistDetail(artistId)) {
        if (it.error != 0) {
            return@processBody ApiResponse(isError = true, error = it.msg)
        }

        // A null result throws at the !!, and a result that is not a JSON object throws at the
        // cast.
        val artistInfo = it.result!! as JsonObject

        // The id and name keys are required: if either is absent, get returns null and the read
        // throws.
        val id = artistInfo.get("id").getAsString()
        val name = artistInfo.get("name").getAsString()
        // Each optional string treats a missing key and an explicit JSON null the same way, so
        // {"subtitle": null} gives "".
        val subtitle = when (artistInfo.has("subtitle")
                && !artistInfo.get("subtitle").isJsonNull) {
            true -> artistInfo.get("subtitle").getAsString()
            false -> ""
        }
        val photo = when (artistInfo.has("photo")
                && !artistInfo.get("photo").isJsonNull) {
            true -> artistInfo.get("photo").getAsString()
            false -> ""
        }
        val thumbnail = when (artistInfo.has("thumbnail")
                && !artistInfo.get("thumbnail").isJsonNull) {
            true -> artistInfo.get("thumbnail").getAsString()
            false -> ""
        }

        // If isFollowing is missing or null, the artist is treated as not followed.
        val isFollowing = when (artistInfo.has("isFollowing")
                && !artistInfo.get("isFollowing").isJsonNull) {
            true -> artistInfo.get("isFollowing").getAsBoolean()
            false -> false
        }

        val source = when (artistInfo.has("source") &&
                !artistInfo.get("source").isJsonNull) {
            true -> artistInfo.get("source").getAsString()
            false -> ""
        }

        val shareLink = when (artistInfo.has("shareLink")
                && !artistInfo.get("shareLink").isJsonNull) {
            true -> artistInfo.get("shareLink").getAsString()
            false -> ""
        }

        // The items key is required and must be a JSON array.
        val items = artistInfo.get("items").asJsonArray
        // The unchecked cast does not check the element types; a wrong element only fails later,
        // when it is read.
        @Suppress("UNCHECKED_CAST")
        val homeItems = HomeItemsMapper.toHomeItems(items) as List<HomeItemsEntity>

        val artistDetail = ArtistDetail(
            id,
            name,
            subtitle,
            photo,
            thumbnail,
            isFollowing,
            source,
            shareLink
        ).apply {
            this.items = homeItems
        }

        // The caching object is built and invoked at once, and this finishes before
        // saveArtistDetail runs.
        withContext(Dispatchers.IO) {
            ArtistDetailCaching(this@getArtistDetail, artistDetail)()
        }

        saveArtistDetail(artistDetail)

        ApiResponse(data = artistDetail)
    }
}
