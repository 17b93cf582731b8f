/*
 * Keeps a StreamUrlManager in step with an ExoPlayer and turns playback failures into recovery
 * steps or user messages. Player callbacks rebuild the play-order queue and hand it to the
 * manager, prefetch when playback starts or the playlist changes, and run a one-second position
 * poller on the main-thread handler while playing. Errors go through onPlayerError, which ignores
 * them, skips ahead via retryOrFallback, refreshes a stream item's URL once, or emits PlayerAction
 * events through postPlaybackError. Nothing runs until attach is called, and detach undoes it.
 */
package app.playback;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;

import app.assistant.EventEmitter;
import app.media2.NetworkHelper;
import app.playback.events.PlayerAction;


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
public final class StreamPlaybackCoordinator implements Player.Listener, NetworkHelper.Listener {

    public final ExoPlayer player;
    public final StreamUrlManager streamManager;
    public final NetworkHelper connectivityMonitor;
    public final EventEmitter eventSink;

    /**
     * All posted work, including the poller and network recovery, runs on the main looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scratch window reused by publishQueue for every getWindow call instead of allocating one per
     * item.
     */
    public final Timeline.Window window = new Timeline.Window();
    /**
     * Posted one second after playback starts, and removed whenever playback stops or the
     * coordinator detaches.
     */
    public final DurationPoller positionPoller = new DurationPoller(this);

    /**
     * Skips taken by retryOrFallback since playback last started; reset on play and when it gives
     * up.
     */
    public int retryCount;
    /**
     * Media id of the stream item whose cached URL has already been dropped once; cleared on each
     * item transition and on play, so each item gets one refresh.
     */
    public String lastStreamId;
    public long lastUpdateMs;
    /**
     * Set when the network message is emitted; cleared when playback starts or recoverPlayback
     * reloads.
     */
    public boolean errorShown;

    public StreamPlaybackCoordinator(
        ExoPlayer player,
        @NonNull StreamUrlManager streamManager,
        NetworkHelper connectivityMonitor,
        EventEmitter eventSink
    ) {
        this.player = player;
        this.streamManager = streamManager;
        this.connectivityMonitor = connectivityMonitor;
        this.eventSink = eventSink;
    }

    /** Registers for updates. */
    public void attach() {
        player.addListener(this);
        connectivityMonitor.register("StreamPlaybackCoordinator", this);
        streamManager.onChange = new HandlerPostAction(this);
        // Push the current queue now, since the listener only reports later timeline changes.
        publishQueue();
        // onIsPlayingChanged does not fire for a player that is already playing, so the poller is
        // started here too.
        if (player.isPlaying()) {
            // Removing first keeps at most one pending poller callback.
            handler.removeCallbacks(positionPoller);
            handler.postDelayed(positionPoller, 1000L);
        }
    }

    /** Unregisters from updates and stops polling. */
    public void detach() {
        player.removeListener(this);
        connectivityMonitor.unregister("StreamPlaybackCoordinator");
        streamManager.onChange = null;
        // An empty playlist leaves the manager holding no queue from this player.
        streamManager.setPlaylist(Collections.emptyList());
        handler.removeCallbacks(positionPoller);
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        publishQueue();
        // 0 is Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED; source updates of the same playlist
        // only republish the queue.
        if (reason == 0) {
            streamManager.prefetchNext();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            // Playback is running again, so the skip count, the refreshed-stream marker and the
            // error flag start over.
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
    public void onPlayerError(@NonNull PlaybackException error) {
        MediaItem mediaItem = player.getCurrentMediaItem();
        // Without a current item there is nothing to retry or report.
        if (mediaItem == null) return;

        String mediaId = mediaItem.mediaId;
        Uri uri = mediaItem.localConfiguration != null ? mediaItem.localConfiguration.uri : null;
        // Same scheme literal as StreamUriFactory.STREAM_SCHEME; only such items get the URL
        // refresh below.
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

        boolean online = connectivityMonitor.isConnected();
        // The logged reason prefers the stream exception's category and falls back to the name of
        // the player's error code, e.g. 2001 logs ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
        Object reason = streamException != null && streamException.category != null
                ? streamException.category
                : errorCodeName(error.errorCode);
        Log.w("StreamPlayback", "Playback error for " + mediaId + " (stream=" + isStreamItem + ", online=" + online + "): "
                + reason);

        // Order matters: LICENSE errors end here with no message or retry, and UNAVAILABLE skips
        // ahead even when the player is paused, because both come before the playWhenReady check.
        if (streamException != null && streamException.category == StreamPlaybackException.ErrorCategory.LICENSE) {
            return;
        }
        if (streamException != null && streamException.category == StreamPlaybackException.ErrorCategory.UNAVAILABLE) {
            retryOrFallback();
            return;
        }

        // The remaining cases act only while playback was requested; a paused player's error gets
        // no retry or message here.
        if (!player.getPlayWhenReady()) {
            return;
        }

        // Offline or a network failure: ask the user to check the connection.
        if (!online || (streamException != null && streamException.category == StreamPlaybackException.ErrorCategory.NETWORK)) {
            errorShown = true;
            eventSink.events.tryEmit(new PlayerAction.OnPlaySongId(mediaId));
            // Type 2 carries a string resource id and no text, matching the fallback in
            // postPlaybackError.
            eventSink.events.tryEmit(new PlayerAction.OnSetItemRef(
                2, Integer.valueOf(R.string.check_network_connection), null
            ));
            return;
        }

        // Any other stream failure is reported with its own message, or with the generic one if
        // that message is null or empty.
        if (streamException != null) {
            postPlaybackError(mediaId, streamException.userMessage);
            return;
        }

        // A stream item gets one URL refresh: the first error drops its cache entry and reloads
        // it. A second error for the same id, before a transition or a successful play, falls
        // through to retryOrFallback.
        if (isStreamItem && !Objects.equals(lastStreamId, mediaId)) {
            lastStreamId = mediaId;
            // Drop the cached URL so reloading resolves a fresh one.
            StreamUrlCache cache = streamManager.urlCache;
            // The cache is shared with the manager, so the removal happens under its lock.
            synchronized (cache.lock) {
                cache.entries.remove(mediaId);
            }
            // Reloads the same item from where it failed rather than from its start.
            player.seekTo(player.getCurrentMediaItemIndex(), player.getCurrentPosition());
            player.prepare();
            return;
        }

        // Non-stream items, and stream items already refreshed once, skip ahead or report.
        retryOrFallback();
    }

    @Override
    public void onNetworkChanged(boolean isOnline) {
        if (!isOnline) {
            return;
        }
        // Only a return to online triggers recovery, and it is posted to the main looper rather
        // than run inside the callback.
        handler.post(this::recoverPlayback);
    }

    @Override
    public void onVpnStateChanged() {
    }

    // region helpers

    public void publishQueue() {
        // Builds the manager's queue in play order starting at the current item, so the first
        // entry is the current one.
        Timeline timeline = player.getCurrentTimeline();
        int currentIndex = player.getCurrentMediaItemIndex();
        List<PlayOrderEntry> queue;
        // An empty timeline or an out-of-range current index yields an empty queue.
        if (!timeline.isEmpty() && currentIndex >= 0 && currentIndex < timeline.getWindowCount()) {
            int repeatMode = player.getRepeatMode();
            // Only repeat-all wraps around; every other mode is walked as "off".
            int repeat = repeatMode == 2 ? 2 : 0;
            boolean shuffle = player.getShuffleModeEnabled();
            queue = new ArrayList<PlayOrderEntry>(timeline.getWindowCount());
            int index = currentIndex;
            // The walk stops at the last item (-1), on wrapping back to the current one, or once
            // every window is listed. Example: 4 items, current 2, repeat-all, no shuffle gives 2,
            // 3, 0, 1, then index 2 stops it; with repeat off it gives 2, 3.
            while (index != -1 && queue.size() < timeline.getWindowCount()) {
                MediaItem mediaItem = timeline.getWindow(index, window, 0L).mediaItem;
                Uri uri = mediaItem.localConfiguration != null ? mediaItem.localConfiguration.uri : null;
                boolean isStream = Objects.equals(uri != null ? uri.getScheme() : null, "sparse-stream");
                // Each entry records the media id and whether it uses the stream scheme.
                queue.add(new PlayOrderEntry(mediaItem.mediaId, isStream));
                index = timeline.getNextWindowIndex(index, repeat, shuffle);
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
        // Pre-increment: each failure skips to the next item, at most once per item in the list.
        // Then the count is reset and the error shown.
        if (++retryCount < player.getMediaItemCount() && player.hasNextMediaItem()) {
            player.seekToNextMediaItem();
            player.prepare();
        } else {
            retryCount = 0;
            MediaItem item = player.getCurrentMediaItem();
            postPlaybackError(item != null ? item.mediaId : null, null);
        }
    }

    /** A player stopped by an error loads again once new links or the network are back. */
    public void recoverPlayback() {
        // Only a player halted by an error is prepared again; a healthy player is left alone.
        if (player.getPlayerError() != null) {
            errorShown = false;
            player.prepare();
        }
    }

    public void postPlaybackError(@Nullable String songId, @Nullable String message) {
        kotlinx.coroutines.flow.MutableSharedFlow<PlayerAction> events = eventSink.events;
        // A null id, as from retryOrFallback with no current item, sends only the message event.
        if (songId != null) {
            events.tryEmit(new PlayerAction.OnPlaySongId(songId));
        }
        // A null or empty message falls back to the cant_play_song resource as type 2; otherwise
        // the text goes out as type 1 with no resource id.
        if (message == null || message.length() == 0) {
            events.tryEmit(new PlayerAction.OnSetItemRef(
                2, Integer.valueOf(R.string.cant_play_song), null
            ));
        } else {
            events.tryEmit(new PlayerAction.OnSetItemRef(
                1, null, message
            ));
        }
    }

    /** Readable name of a playback error code, for logging. */
    private static String errorCodeName(int errorCode) {
        // Unlisted codes of 1000000 and above are reported as custom, and every other unlisted
        // value as invalid.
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

    @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // Shuffle changes the play order, so the queue is rebuilt.
        publishQueue();
    }
    @Override public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        // A new item gets its own URL refresh attempt in onPlayerError.
        lastStreamId = null;
        publishQueue();
    }
    @Override public void onRepeatModeChanged(int repeatMode) {
        // Repeat mode decides whether publishQueue wraps around.
        publishQueue();
    }

    // endregion remaining listener callbacks
}
