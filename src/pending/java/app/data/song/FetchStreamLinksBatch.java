package app.data.song;

import com.valnodex.data.remote.requests.SongsDownloadLinkRequest;
import com.valnodex.utils.AppPreference;

import java.util.List;

import app.playback.FetchResult;
import app.playback.StartBatchCoroutine;
import kotlin.jvm.internal.Intrinsics;

import app.repository.SongRepository;
import app.repository.SongStreamLinksFetch;

/**
 * Requests stream links for a batch of song ids, using the saved quality and country preferences.
 */
public final class FetchStreamLinksBatch {

    public final SongRepository songRepository;
    public final AppPreference appPreference;

    public FetchStreamLinksBatch(SongRepository songRepository, AppPreference appPreference) {
        Intrinsics.checkNotNullParameter(songRepository, "songRepository");
        Intrinsics.checkNotNullParameter(appPreference, "appPreference");

        this.songRepository = songRepository;
        this.appPreference = appPreference;
    }

    public final Object fetchStreamLinks(List<String> songIds,
                                         StartBatchCoroutine continuation) {

        // Early return if no songs
        if (songIds.isEmpty()) {
            // No request is made for an empty list; it returns an empty success straight away.
            final wj.w_2 EMPTY_LINKS = wj.w_2.k;
            return new FetchResult.Success(EMPTY_LINKS, null);
        }

        // Prepare quality & region
        final String bitRate = appPreference.preferences.getString("songs_stream_quality", "auto");
        // The stored quality falls back to "auto", so null here means an unexpected value in
        // preferences.
        Intrinsics.checkNotNull(bitRate);
        final String countryCode = appPreference.preferences.getString("current_country", "");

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
        fl.c_2 dispatcher = xk.y0_2.a;

        // The network call runs in another coroutine context; the result, or a suspension marker,
        // is returned to the caller.
        return ja.a_2.j(
                fl.b_2.k,
                new SongStreamLinksFetch(songRepository, request, token, null),
                continuation
        );
    }
}
