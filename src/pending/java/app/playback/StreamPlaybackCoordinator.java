package app.playback;

import al.q0_2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.ExoPlayer;

import app.assistant.EventEmitter;
import app.callbacks.NetworkChangeRunnable;
import app.media2.NetworkHelper;
import app.playback.events.PlayerAction;

import c3.c0_2;
import c3.g1_2;
import c3.k1_2;
import c3.n0_2;
import c3.n1_2;
import c3.r1_2;
import c3.s0_2;
import c3.t0_2;
import c3.x0_2;
import c3.y0_2;
import c3.z0_2;

import com.valnodex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Bridges the ExoPlayer to the [StreamUrlManager]: pushes the play-order queue on timeline changes,
 * recovers from playback errors (refreshing a stream URL or retrying, with an error message as the
 * last resort) and listens for network changes.
 */
public final class StreamPlaybackCoordinator implements z0_2.c_2, NetworkHelper.Callback {

    public final ExoPlayer player;
    public final StreamUrlManager streamManager;
    public final NetworkHelper connectivityMonitor;
    public final EventEmitter eventSink;
    public final PlaybackSettings settings;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scratch window reused for every timeline lookup in publishQueue, so each result is read
     * before the next lookup overwrites it.
     */
    public final g1_2.d_2 window = new g1_2.d_2();
    /**
     * Posted only while playing and cancelled on pause or detach. Callers always remove it before
     * reposting, so at most one instance is queued.
     */
    public final DurationPoller positionPoller = new DurationPoller(this);

    /**
     * Counts consecutive recovery attempts. It is reset once playback actually starts or the retry
     * budget runs out.
     */
    public int retryCount;
    /**
     * Media id whose cached URL was already dropped once. It stops a failing item from refreshing
     * its URL over and over. Cleared when playback starts or the item changes.
     */
    public String lastStreamId;
    public long lastUpdateMs;
    public boolean errorShown;

    public StreamPlaybackCoordinator(
        ExoPlayer player,
        @NonNull StreamUrlManager streamManager,
        NetworkHelper connectivityMonitor,
        EventEmitter eventSink,
        PlaybackSettings settings
    ) {
        this.player = player;
        this.streamManager = streamManager;
        this.connectivityMonitor = connectivityMonitor;
        this.eventSink = eventSink;
        this.settings = settings;
    }

    /** Registers for updates. */
    public void attach() {
        // Register before publishing the first queue so no timeline change is missed in between.
        player.z(this);
        connectivityMonitor.register("StreamPlaybackCoordinator", this);
        streamManager.onChange = new HandlerPostAction(this);
        publishQueue();
        // Polling begins right away only if playback is already underway at attach time.
        if (player.m0()) {
            // Remove first so a repeated attach cannot queue a second poller.
            handler.removeCallbacks(positionPoller);
            handler.postDelayed(positionPoller, 1000L);
        }
    }

    /** Unregisters from updates and stops polling. */
    public void detach() {
        player.H(this);
        connectivityMonitor.unregister("StreamPlaybackCoordinator");
        streamManager.onChange = null;
        // An empty queue stops the manager from prefetching for a player it no longer follows.
        streamManager.setPlaylist(Collections.emptyList());
        handler.removeCallbacks(positionPoller);
    }

    @Override
    public void s0(@NonNull g1_2 timeline, int reason) {
        publishQueue();
        // Reason 0 prefetches ahead. Other timeline-change reasons only republish the queue.
        if (reason == 0) {
            streamManager.prefetchNext();
        }
    }

    @Override
    public void x0(boolean isPlaying) {
        if (isPlaying) {
            // A successful start clears all recovery state, so the next failure gets a fresh URL
            // refresh and a full retry budget.
            retryCount = 0;
            lastStreamId = null;
            errorShown = false;
            streamManager.prefetchNext();
            handler.removeCallbacks(positionPoller);
            handler.postDelayed(positionPoller, 1000L);
        } else {
            handler.removeCallbacks(positionPoller);
        }
    }

    @Override
    public void m(@NonNull x0_2 error) {
        n0_2 mediaItem = player.U0();
        if (mediaItem == null) return;

        String mediaId = mediaItem.a;
        Uri uri = mediaItem.b != null ? mediaItem.b.a : null;
        boolean isStreamItem = Objects.equals(uri != null ? uri.getScheme() : null, "sparse-stream");

        // Walk the cause chain for an embedded StreamPlaybackException.
        StreamPlaybackException streamException = null;
        Throwable cause = error;
        while (cause != null) {
            if (cause instanceof StreamPlaybackException) {
                streamException = (StreamPlaybackException) cause;
                break;
            }
            cause = cause.getCause();
        }

        boolean online = connectivityMonitor.isOnline();
        // Logs the stream category when one is known, otherwise the player error code name.
        Object reason = streamException != null && streamException.category != null
                ? streamException.category
                : errorCodeName(error.k);
        Log.w("StreamPlayback", "Playback error for " + mediaId + " (stream=" + isStreamItem + ", online=" + online + "): "
                + reason);

        // LICENSE failures end silently, with no retry and no message.
        if (streamException != null && streamException.category == StreamPlaybackException.ErrorCategory.LICENSE) {
            return;
        }
        // UNAVAILABLE skips the URL refresh and goes straight to counted retries.
        if (streamException != null && streamException.category == StreamPlaybackException.ErrorCategory.UNAVAILABLE) {
            retryOrFallback();
            return;
        }

        if (!player.u()) {
            return;
        }

        // Offline or a network failure: ask the user to check the connection.
        if (!online || (streamException != null && streamException.category == StreamPlaybackException.ErrorCategory.NETWORK)) {
            errorShown = true;
            eventSink.events.p(new PlayerAction.OnPlaySongId(mediaId));
            eventSink.events.p(new PlayerAction.OnSetItemRef(
                2, Integer.valueOf(R.string.check_network_connection), null
            ));
            return;
        }

        // Any other stream exception shows its own userMessage. An empty message falls back to the
        // generic text.
        if (streamException != null) {
            postPlaybackError(mediaId, streamException.userMessage);
            return;
        }

        // Only one URL refresh is made per item. A second failure on the same id falls through to
        // counted retries.
        if (isStreamItem && !Objects.equals(lastStreamId, mediaId)) {
            lastStreamId = mediaId;
            // Drop the cached URL (unless pinned) so reloading resolves a fresh one.
            StreamUrlCache cache = streamManager.urlCache;
            // The cache is shared with the manager, so the lookup and the removal happen under its
            // lock. Pinned entries are kept even here.
            synchronized (cache.lock) {
                CachedStreamUrl entry = cache.entries.get(mediaId);
                if (entry != null) {
                    if (!entry.pinned) {
                        cache.entries.remove(mediaId);
                    }
                }
            }
            // Seeks the current item to its current position, so the reload resumes where it
            // failed and resolves the URL again.
            player.s(player.r0(), player.Q0());
            player.i();
            return;
        }

        retryOrFallback();
    }

    @Override
    public void onNetworkChanged(boolean isOnline) {
        // Only regaining connectivity matters. Losing it is handled when playback errors out.
        if (!isOnline) {
            return;
        }
        // Posted so the recovery runs on the main thread, wherever the callback fires.
        handler.post(new NetworkChangeRunnable(this, 1));
    }

    @Override
    public void onVpnStateChanged() {
    }

    // region helpers

    public void publishQueue() {
        g1_2 timeline = player.A0();
        int currentIndex = player.r0();
        List<PlayOrderEntry> queue;
        // An empty timeline or an index out of range publishes an empty queue.
        if (!timeline.p() && currentIndex >= 0 && currentIndex < timeline.o()) {
            int repeatMode = player.n();
            // Only repeat-all wraps around; every other mode is walked as "off".
            int repeat = repeatMode == 2 ? 2 : 0;
            boolean shuffle = player.F0();
            queue = new ArrayList<PlayOrderEntry>(timeline.o());
            int index = currentIndex;
            // The walk stops at the end (-1), after one entry per item, or when it wraps back to
            // the start. For example, with 3 items, current 1 and repeat-all without shuffle, the
            // queue is 1, 2, 0.
            while (index != -1 && queue.size() < timeline.o()) {
                n0_2 mediaItem = timeline.m(index, window, 0L).c;
                Uri uri = mediaItem.b != null ? mediaItem.b.a : null;
                // Marked as a stream only when the URI scheme matches
                // StreamUriFactory.STREAM_SCHEME.
                boolean isStream = Objects.equals(uri != null ? uri.getScheme() : null, "sparse-stream");
                queue.add(new PlayOrderEntry(mediaItem.a, isStream));
                index = timeline.e(index, repeat, shuffle);
                if (index == currentIndex) {
                    break;
                }
            }
        } else {
            queue = Collections.emptyList();
        }
        streamManager.setPlaylist(queue);
    }

    public void retryOrFallback() {
        // Pre-increment, so a limit of 3 gives two retries (count 1 and 2). The third failure
        // resets the count and shows the error.
        if (++retryCount < player.Y0() && player.k0()) {
            player.h0();
            player.i();
        } else {
            retryCount = 0;
            n0_2 item = player.U0();
            // A null current item still shows the message, just without a song id.
            postPlaybackError(item != null ? item.a : null, null);
        }
    }

    public void postPlaybackError(@Nullable String songId, @Nullable String message) {
        q0_2 events = eventSink.events;
        // Emits the song id first so the message that follows refers to that item.
        if (songId != null) {
            events.p(new PlayerAction.OnPlaySongId(songId));
        }
        // Null and empty messages both use the generic string resource (type 2). Otherwise the raw
        // text is sent as type 1.
        if (message == null || message.length() == 0) {
            events.p(new PlayerAction.OnSetItemRef(
                2, Integer.valueOf(R.string.cant_play_song), null
            ));
        } else {
            events.p(new PlayerAction.OnSetItemRef(
                1, null, message
            ));
        }
    }

    /** Readable name of a playback error code, for logging. */
    private static String errorCodeName(int errorCode) {
        switch (errorCode) {
            case -100: return "ERROR_CODE_DISCONNECTED";
            case -6: return "ERROR_CODE_NOT_SUPPORTED";
            case -4: return "ERROR_CODE_PERMISSION_DENIED";
            case -3: return "ERROR_CODE_BAD_VALUE";
            case -2: return "ERROR_CODE_INVALID_STATE";
            case 7000: return "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
            case 7001: return "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
            case -110: return "ERROR_CODE_CONTENT_ALREADY_PLAYING";
            case -109: return "ERROR_CODE_END_OF_PLAYLIST";
            case -108: return "ERROR_CODE_SETUP_REQUIRED";
            case -107: return "ERROR_CODE_SKIP_LIMIT_REACHED";
            case -106: return "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
            case -105: return "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
            case -104: return "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
            case -103: return "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
            case -102: return "ERROR_CODE_AUTHENTICATION_EXPIRED";
            case 1000: return "ERROR_CODE_UNSPECIFIED";
            case 1001: return "ERROR_CODE_REMOTE_ERROR";
            case 1002: return "ERROR_CODE_BEHIND_LIVE_WINDOW";
            case 1003: return "ERROR_CODE_TIMEOUT";
            case 1004: return "ERROR_CODE_FAILED_RUNTIME_CHECK";
            case 2000: return "ERROR_CODE_IO_UNSPECIFIED";
            case 2001: return "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
            case 2002: return "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
            case 2003: return "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
            case 2004: return "ERROR_CODE_IO_BAD_HTTP_STATUS";
            case 2005: return "ERROR_CODE_IO_FILE_NOT_FOUND";
            case 2006: return "ERROR_CODE_IO_NO_PERMISSION";
            case 2007: return "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
            case 2008: return "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
            case 3001: return "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
            case 3002: return "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
            case 3003: return "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
            case 3004: return "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
            case 4001: return "ERROR_CODE_DECODER_INIT_FAILED";
            case 4002: return "ERROR_CODE_DECODER_QUERY_FAILED";
            case 4003: return "ERROR_CODE_DECODING_FAILED";
            case 4004: return "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
            case 4005: return "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
            case 4006: return "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
            case 5001: return "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
            case 5002: return "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
            case 5003: return "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
            case 5004: return "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
            case 6000: return "ERROR_CODE_DRM_UNSPECIFIED";
            case 6001: return "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
            case 6002: return "ERROR_CODE_DRM_PROVISIONING_FAILED";
            case 6003: return "ERROR_CODE_DRM_CONTENT_ERROR";
            case 6004: return "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
            case 6005: return "ERROR_CODE_DRM_DISALLOWED_OPERATION";
            case 6006: return "ERROR_CODE_DRM_SYSTEM_ERROR";
            case 6007: return "ERROR_CODE_DRM_DEVICE_REVOKED";
            case 6008: return "ERROR_CODE_DRM_LICENSE_EXPIRED";
            default:
                if (errorCode >= 1000000) {
                    return "custom error code";
                }
                return "invalid error code";
        }
    }

    // endregion helpers

    // region remaining listener callbacks

    @Override public void A(z0_2.b_2 events) {}
    @Override public void B(float volume) {}
    @Override public void C(int state) {}
    @Override public void E(int playbackState) {}
    @Override public void F(e3.c_2 cueGroup) {}
    @Override public void I(x0_2 metadata) {}
    @Override public void L(n1_2 videoSize) {}
    /**
     * Republishes because the play order may change.
     */
    @Override public void M(boolean state) {
        publishQueue();
    }
    @Override public void N(s0_2 tracks) {}
    @Override public void O(z0_2.a_2 availableCommands) {}
    @Override public void P(int state, @Nullable n0_2 mediaItem) {
        // A new item must get its own URL refresh on failure, so the one-shot guard is cleared
        // here.
        lastStreamId = null;
        publishQueue();
    }
    @Override public void T(int reason,
                            z0_2.d_2 oldPosition,
                            z0_2.d_2 newPosition) {}
    @Override public void V(int state, boolean isPlaying) {}
    @Override public void X(y0_2 audioAttributes) {}
    @Override public void Y(long trackBufferDuration) {}
    @Override public void Z(c0_2 mediaMetadata) {}
    @Override public void a0(long audioSessionId) {}
    @Override public void b(r1_2 playbackParameters) {}
    @Override public void b0() {}
    @Override public void d(int playbackSuppressionReason) {}
    @Override public void e0(boolean isItem) {}
    @Override public void g0(List cues) {}
    @Override public void h0(s0_2 tracks) {}
    @Override public void i0(int previousIndex, boolean isItem) {}
    /**
     * Republishes because the walk order depends on this setting.
     */
    @Override public void l(int playlistIndex) {
        publishQueue();
    }
    @Override public void l0(k1_2 parameters) {}
    @Override public void m0(long playbackDelay) {}
    @Override public void p(int index) {}
    @Override public void p0(t0_2 deviceInfo) {}
    @Override public void q(boolean volume) {}
    @Override public void q0(int volume, int deviceVolume) {}
    @Override public void u0(c3.l_2 mediaItemCount) {}
    @Override public void w(boolean itemOffset) {}
    @Override public void z(int index, boolean videoSize) {}

    // endregion remaining listener callbacks
}
