/*
 * Relays download events from the Fetch library to song-download listeners registered under string
 * tags. Seven of the callbacks (progress, resume, remove, error, start, complete, cancel) each
 * build one action object holding the Download. Each passes it to dispatchToListeners, which posts
 * it to the main thread once per registered listener. The other callbacks only validate their
 * arguments and notify nobody. The listeners map is shared between Fetch's callback thread and
 * add/remove calls, so every access to it happens inside a synchronized block on the map itself.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;

import app.listeners.SongDownloadCallbacks;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.tonyodev.fetch2core.DownloadBlock;

import kotlin.Unit;

public final class DownloadListenerHub implements FetchListener {

    /**
     * Bound to the main looper, so every posted action runs on the UI thread, later than the Fetch
     * callback that posted it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keyed by the caller's tag. At most one listener exists per tag, because a second put with
     * the same tag replaces the first.
     */
    public final HashMap<String, SongDownloadCallbacks> listeners = new HashMap<>();

    @Override
    public final void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {
        // Block-level progress is validated but never forwarded to listeners.
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
    }

    @Override
    public final void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {

        Intrinsics.checkNotNullParameter(download, "download");
        // The map lock is held only while the actions are posted. The callbacks themselves run
        // afterwards on the main thread, outside the lock.
        synchronized (this.listeners) {
            dispatchToListeners(new ListenerProgressAction(download));
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onResumed(Download download) {

        Intrinsics.checkNotNullParameter(download, "download");
        synchronized (this.listeners) {
            dispatchToListeners(new ListenerResumedAction(download));
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Added, queued, paused and deleted events are dropped here. Listeners only hear about start,
     * resume, progress and the terminal events.
     */
    @Override
    public final void onAdded(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public final void onRemoved(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        synchronized (this.listeners) {
            dispatchToListeners(new ListenerRemovedAction(download));
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onQueued(Download download, boolean waitingOnNetwork) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    /**
     * Unlike the other callbacks, this one does not even check its argument for null.
     */
    @Override
    public final void onWaitingNetwork(Download download) {
    }

    /**
     * Registering again with an existing tag swaps the listener rather than adding a second one.
     */
    public final void addListener(String mTag, SongDownloadCallbacks listener) {

        Intrinsics.checkNotNullParameter(mTag, "mTag");
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.listeners) {
            this.listeners.put(mTag, listener);
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * The Error value and throwable are not passed on. Listeners see a failed download end exactly
     * as a completed one does.
     */
    @Override
    public final void onError(Download download, Error error, Throwable throwable) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(error, "error");

        synchronized (this.listeners) {
            dispatchToListeners(new ListenerErrorAction(download));
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
        Intrinsics.checkNotNullParameter(download, "download");
        synchronized (this.listeners) {
            dispatchToListeners(new ListenerStartedAction(download));
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onPaused(Download download) {

        Intrinsics.checkNotNullParameter(download, "download");
    }

    // Posts the action to the main thread for every registered listener; keys without a listener are dropped.
    public final void dispatchToListeners(Function2<? super String, ? super SongDownloadCallbacks, Unit> action) {
        // The method takes no lock itself. Callers must already hold the listeners monitor, as
        // every callback here does.
        HashMap<String, SongDownloadCallbacks> hashMap = this.listeners;
        for (String key : hashMap.keySet()) {
            SongDownloadCallbacks songDownloadCallbacks = hashMap.get(key);
            if (songDownloadCallbacks != null) {

                // The lambda captures the listener reference. A listener removed after this post
                // still receives the already queued action.
                this.mainHandler.post(() -> action.invoke(key, songDownloadCallbacks));
                continue;
            }
            hashMap.remove(key);
        }
    }

    /**
     * Removing a tag that was never registered leaves the map unchanged.
     */
    public final void removeListener(String mTag) {

        Intrinsics.checkNotNullParameter(mTag, "mTag");
        synchronized (this.listeners) {
            this.listeners.remove(mTag);
        }
    }

    @Override
    public final void onCompleted(Download download) {

        Intrinsics.checkNotNullParameter(download, "download");
        synchronized (this.listeners) {
            dispatchToListeners(new ListenerCompletedAction(download));
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onCancelled(Download download) {

        Intrinsics.checkNotNullParameter(download, "download");
        synchronized (this.listeners) {
            dispatchToListeners(new ListenerCanceledAction(download));
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Deletion is not forwarded, while removal and cancellation both end the song for downloading
     * listeners.
     */
    @Override
    public final void onDeleted(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }
}
