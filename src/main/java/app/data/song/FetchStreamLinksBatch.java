/*
 * Fetches stream links for a batch of song ids in one request. An empty id list returns a success
 * with an empty map at once, with no request and no suspension. Otherwise the stored stream
 * quality, the country code and the user token go into a SongsDownloadLinkRequest, and
 * SongStreamLinksFetch runs it on the IO dispatcher.
 */
package app.data.song;

import com.valnodex.data.remote.requests.SongsDownloadLinkRequest;
import com.valnodex.utils.AppPreference;

import java.util.List;

import app.playback.FetchResult;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import java.util.Collections;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

import app.repository.SongRepository;
import app.repository.SongStreamLinksFetch;

public final class FetchStreamLinksBatch {

    public final SongRepository songRepository;
    public final AppPreference appPreference;

    public FetchStreamLinksBatch(SongRepository songRepository, AppPreference appPreference) {
        Intrinsics.checkNotNullParameter(songRepository, "songRepository");
        Intrinsics.checkNotNullParameter(appPreference, "appPreference");

        this.songRepository = songRepository;
        this.appPreference = appPreference;
    }

    /**
     * This is a suspending call in the Kotlin style. The returned Object is either the FetchResult
     * or the suspension marker that withContext gives back while the fetch is still running.
     */
    public final Object fetchStreamLinks(List<String> songIds,
                                         Continuation<? super FetchResult> continuation) {

        // Early return if no songs
        if (songIds.isEmpty()) {
            final Map<String, String> EMPTY_LINKS = Collections.emptyMap();
            return new FetchResult.FetchSuccess(EMPTY_LINKS, null);
        }

        // Prepare quality & region
        final String bitRate = appPreference.prefs.getString("songs_stream_quality", "auto");
        // The preference falls back to "auto" only when the key is absent. A null here throws
        // before any request is built.
        Intrinsics.checkNotNull(bitRate);
        // A missing or null country code ends up as an empty string in the request.
        final String countryCode = appPreference.prefs.getString("current_country", "");

        // Build request payload
        final SongsDownloadLinkRequest request =
                new SongsDownloadLinkRequest(
                        songIds,
                        bitRate,
                        true,
                        countryCode != null ? countryCode : ""
                );

        // Fetch the stream links
        final String token = appPreference.getToken();
        // initializes the dispatcher holder
        CoroutineDispatcher dispatcher = Dispatchers.getIO();

        return BuildersKt.withContext(
                dispatcher,
                (scope, cont) -> new SongStreamLinksFetch(songRepository, request, token).invoke(cont),
                continuation
        );
    }
}
