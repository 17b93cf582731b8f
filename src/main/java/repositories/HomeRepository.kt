package repositories

import app.repository.ApiResponse
import net.ellazo.GeneralError
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valnodex.R
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.SearchBaseResponse
import com.valnodex.data.remote.main.HomeApi
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.SearchRequest
import com.valnodex.data.remote.requests.SendBeaconPlayerIdRequest
import com.valnodex.data.remote.responses.AndroidAppVersion
import com.valnodex.data.remote.responses.SearchResponse
import com.valnodex.data.remote.responses.home.HomeItemsEntity
import com.valnodex.data.remote.responses.music_video.MusicVideo
import com.valnodex.utils.AppPreference
import app.core.AesKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.data.mapper.toAlbum
import app.data.mapper.toArtist
import app.data.mapper.toPlaylist
import app.data.mapper.toSong
import model.Country
import usecase.musicvideo.VideoUseCases
import app.musicvideo.ui.HomeItemsMapper
import retrofit2.Response
import app.data.song.SongUseCases
import app.model2.TodayContainer
import app.model2.TodayItem
import app.util.Failure
import app.util.Success
import app.util.processBody
import java.io.File
import java.util.Locale

/**
 * Wraps the remote home API, a cache directory holding today.json, app preferences for the base
 * URL, and song and video stores that enrich parsed results; each public method turns one endpoint
 * or the cache into a Resource or a Flow of one.
 */
class HomeRepository(
    val api: HomeApi,
    val cacheDir: File,
    val crypto: AesKt,
    val preferences: AppPreference,
    val songStore: SongUseCases,
    val videoStore: VideoUseCases,
) {

    // region Deep Search
    fun deepSearchForQuery(query: String): Flow<Resource<SearchResponse>> {
        // The whole request and parse run inside the flow, so any exception from the call, the
        // cast or the JSON mappers reaches the catch below instead of the collector.
        return flow<Resource<SearchResponse>> {
            // Only error == 0 with a non-null result is accepted as data; the other two branches
            // build the same error ApiResponse carrying msg, which may itself be null.
            when (val response = processBody(api.deepSearchRequest(query)) { apiResponse ->
                when {
                    apiResponse.error == 0 && apiResponse.result != null -> ApiResponse(data = apiResponse)
                    apiResponse.error == 0 && apiResponse.msg != null -> ApiResponse<SearchBaseResponse<JsonObject>>(
                        isError = true,
                        error = apiResponse.msg
                    )
                    else -> ApiResponse(isError = true,
                        error = apiResponse.msg
                    )
                }
            }) {
                is Success -> {
                    // The !! and the cast rely on the mapping above having accepted only responses
                    // whose result was non-null; a result that is not a JSON object throws
                    // ClassCastException, which the catch below turns into failed_to_load.
                    val searchData = response.value.result!! as JsonObject
                    emit(Resource.Success(parseDeepSearchResponse(searchData, query)))
                }
                is Failure -> {
                    // API errors carry the server message, while network and unknown errors carry
                    // string resource ids for the UI to resolve.
                    when (val error = response.error) {
                        is GeneralError.ApiError -> emit(Resource.Error(error.message))
                        is GeneralError.NetworkError -> emit(Resource.Error(msgId = R.string.internet_problem_try_again))
                        is GeneralError.UnknownError -> emit(Resource.Error(msgId = R.string.failed_to_load))
                    }
                }
            }
        }
            .catch {
                // Emits a generic failure before printing the trace, so the collector receives
                // exactly one error and the flow then completes.
                emit(Resource.Error(msgId = R.string.failed_to_load))
                it.printStackTrace()
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Each section key is optional and a missing one gives an empty list, but a key that is
     * present and not an array of objects throws and fails the whole search.
     */
    private suspend fun parseDeepSearchResponse(
        searchData: JsonObject,
        query: String
    ): SearchResponse {
        val artists = if (searchData.has("artists")) {
            searchData.get("artists").asJsonArray.map { it.asJsonObject.toArtist() }
        } else emptyList()

        val rawSongs = if (searchData.has("songs")) {
            searchData.get("songs").asJsonArray.map { it.asJsonObject.toSong() }
        } else emptyList()
        // Songs pass through songStore before being returned, with false as the second argument,
        // the same as in searchForQuery.
        val songs = songStore.setSongDownloadInfo(rawSongs, false)

        val playlists = if (searchData.has("playlists")) {
            searchData.get("playlists").asJsonArray.map { it.asJsonObject.toPlaylist() }
        } else emptyList()

        val albums = if (searchData.has("albums")) {
            searchData.get("albums").asJsonArray.map { it.asJsonObject.toAlbum() }
        } else emptyList()

        // The anonymous TypeToken subclass keeps the List<MusicVideo> element type at runtime;
        // Gson returns null when "videos" is absent, which the next check treats like an empty
        // list.
        val token = object : TypeToken<List<MusicVideo>>() {}.type
        val obsaLin = Gson().fromJson<List<MusicVideo>>(searchData.get("videos"), token)
        val videos = if (obsaLin == null || obsaLin.isEmpty()) emptyList() else {
            // Videos are converted to entities and passed through the video library sync, and the
            // value it returns becomes the video list.
            videoStore.libraryStatusSync.syncLibraryStatus(obsaLin.map { it.asEntity() })
        }

        // Every list is copied into a mutable list because SearchResponse takes mutable lists.
        return SearchResponse(
            keyword = query,
            artists = artists.toMutableList(),
            songEntities = songs.toMutableList(),
            playlists = playlists.toMutableList(),
            albums = albums.toMutableList(),
            videos = videos.toMutableList()
        )
    }
    // endregion

    // region Search
    fun searchForQuery(
        body: SearchRequest
    ) = flow {

        // Uses the same acceptance rule as deep search: only error == 0 with a non-null result
        // counts as data.
        val response = processBody(api.search(body)) {
            if (it.error == 0 && it.result != null)
                ApiResponse(data = it)
            else if (it.error == 0 && it.msg != null)
                ApiResponse(isError = true, error = it.msg)
            else
                ApiResponse(isError = true, error = it.msg)
        }
        when (response) {

            is Success -> {

                // Holds mixed result types (videos, songs, artists, albums, playlists) in the
                // order the server sent them.
                val data = mutableListOf<Any?>()

                // An entry whose type is not one of the five known strings maps to null and is
                // skipped, so an unknown type shrinks the list rather than failing the search.
                response.value.result!!.forEach { search ->

                    val item = when (search.type) {

                        "video" -> search.toVideo()
                        "song" -> search.toSong()
                        "artist" -> search.toArtist()
                        "album" -> search.toAlbum()
                        "playlist" -> search.toPlaylist()
                        else -> null
                    }
                    item?.let { data.add(item) }
                }

                // Only the Song entries are handed to songStore, using the same false flag as deep
                // search.
                songStore.setSongDownloadInfo(
                    data.filterIsInstance<Song>(),
                    false
                )

                emit(Resource.Success(data))
            }

            is Failure -> {

                // Maps errors exactly as deep search does; this flow has no catch or flowOn of its
                // own, so exceptions and dispatcher choice are left to the collector.
                when (val error = response.error) {

                    is GeneralError.ApiError -> {
                        emit(
                            Resource.Error(
                                message = error.message,
                            )
                        )
                    }

                    is GeneralError.NetworkError -> {
                        emit(
                            Resource.Error(
                                msgId = R.string.internet_problem_try_again,
                            )
                        )
                    }

                    is GeneralError.UnknownError -> {
                        emit(
                            Resource.Error(
                                msgId = R.string.failed_to_load,
                            )
                        )
                    }
                }
            }
        }
    }
    // endregion

    // region App Version
    suspend fun fetchAppVersion(): Resource<AndroidAppVersion> {
        // Declared outside the try so that a failed call and a failed parse are handled in
        // separate try blocks, and both return an empty Resource.Error.
        val response: Response<JsonObject>

        try {
            // The version URL is built from the stored base URL, for example base "B" gives
            // "B/appService/version"; Locale.US keeps the formatting independent of device locale.
            val url = String.format(Locale.US, "%s/appService/version", preferences.baseUrl)
            response = api.getVersion(url)
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.Error()
        }

        return try {
            // Only the "android" object is read; if it is missing, get returns null, asJsonObject
            // throws, and the catch below returns Error.
            if (response.isSuccessful) {
                response.body()?.let { json ->
                    val androidVersionJson = json.get("android").asJsonObject
                    val androidVersion = Gson().fromJson(androidVersionJson, AndroidAppVersion::class.java)
                    Resource.Success(androidVersion)
                } ?: Resource.Error()
            } else {
                Resource.Error()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.Error()
        }
    }
    // endregion

    // region Home Items
    fun fetchHome(country: Country): Flow<Resource<TodayContainer>> {
        // Delegates building the flow to getTodayItems with this repository and the country, then
        // adds a failure fallback and moves the work to the IO dispatcher.
        return app.repository.getTodayItems(this, country)
            .catch {
                emit(Resource.Error(msgId = R.string.failed_to_load))
                it.printStackTrace()
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Returns null when the file is missing, empty, has no "result", was written for another
     * country, holds an empty array, or fails to parse; a null country skips the country check.
     */
    fun loadCachedHome(country: Country?): TodayContainer? {
        try {
            val cachedFile = File(cacheDir, "today.json")
            if (cachedFile.exists()) {
                val jsonString = cachedFile.readText()
                if (jsonString.isNotEmpty()) {
                    val json = JsonParser.parseString(jsonString).asJsonObject
                    if (json.has("result")) {
                        // A cache written for another home type is not used
                        if (country != null && json.get("cachedHomeType")?.asString != country.name) {
                            return null
                        }
                        val resultArray = json.get("result").asJsonArray
                        if (resultArray.size() != 0) {
                            @Suppress("UNCHECKED_CAST")
                            val homeItems = HomeItemsMapper.toHomeItems(resultArray) as List<HomeItemsEntity>
                            return mapHomeItems(homeItems)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Converts raw home sections into TodayItems; a section with a null type throws through the
     * !!, while a type that is none of the five known ones keeps only its title and type.
     */
    fun mapHomeItems(homeItemsList: List<HomeItemsEntity>): TodayContainer {
        val list = mutableListOf<TodayItem>()
        for (homeItem in homeItemsList) {
            val title = homeItem.title ?: ""
            val type = homeItem.type
            val todayItem = TodayItem().apply {
                this.title = title
                this.type = type!!
            }
            // items is a JsonArray, so it is stored as-is for banners and mapped element by
            // element into models for the other types.
            val items = homeItem.items
            when (homeItem.type) {
                "banner" -> todayItem.banners = items
                "song" -> todayItem.songs = items?.map { jsonElement ->
                    val obj = jsonElement.asJsonObject
                    obj.toSong()
                } ?: emptyList()
                "album" -> todayItem.albums = ArrayList(items?.map { jsonElement ->
                    val obj = jsonElement.asJsonObject
                    obj.toAlbum()
                } ?: emptyList())
                "artist" -> todayItem.artists = ArrayList(items?.map { jsonElement ->
                    val obj = jsonElement.asJsonObject
                    obj.toArtist()
                } ?: emptyList())
                "playlist" -> todayItem.playlists = ArrayList(items?.map { jsonElement ->
                    val obj = jsonElement.asJsonObject
                    obj.toPlaylist()
                } ?: emptyList())
            }
            // Sections without items are left out
            if (items != null && items.size() != 0) {
                list.add(todayItem)
            }
        }
        return TodayContainer(list, false)
    }
    // endregion

    // region Beacon
    suspend fun sendPlayerBeacon(
        beaconRequest: SendBeaconPlayerIdRequest
    ): Resource<Boolean> {
        // Like fetchAppVersion, a failed call returns Error before any parsing is tried.
        val response: Response<JsonObject>

        try {
            response = api.sendBeaconPlayerId(beaconRequest)
        } catch (e1: Exception) {
            e1.printStackTrace()
            return Resource.Error()
        }

        try {
            // Inside this branch the HTTP status is already successful, so any non-null body gives
            // Success(true), whatever its error field; only a null body, an unsuccessful status,
            // or an exception gives Error.
            return if (response.isSuccessful) {
                response.body()?.let { json ->
                    if (json.has("error") && json.get("error").asInt == 0) {
                        return Resource.Success(true)
                    }
                    return if (response.isSuccessful) {
                        Resource.Success(true)
                    } else Resource.Error()
                } ?: Resource.Error()
            } else Resource.Error()
        } catch (e2: Exception) {
            e2.printStackTrace()
            return Resource.Error()
        }
    }
    // endregion
}
