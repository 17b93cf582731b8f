// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Download manager: keeps its downloads in memory (they are forgotten when the process ends),
 * downloads one file at a time with OkHttp into the request's file, and tells listeners,
 * observers and callbacks on the main thread.
 */
public class Fetch {

    /**
     * Hands out one Fetch per namespace, as Fetch2 shares one download list per namespace. A
     * configuration with another OkHttp client comes from a new app graph (a new process, or a
     * test's new application) and gets a Fetch of its own.
     */
    public static final class Impl {
        private static final Map<String, Fetch> instances = new HashMap<>();

        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            synchronized (instances) {
                Fetch fetch = instances.get(configuration.namespace);
                if (fetch == null || fetch.client != configuration.client) {
                    fetch = new Fetch(configuration);
                    instances.put(configuration.namespace, fetch);
                }
                return fetch;
            }
        }
    }

    /**
     * Fixed here: the reporting interval that Fetch2 takes from its configuration is not read.
     */
    private static final long PROGRESS_INTERVAL_MILLIS = 1000L;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor;
    // The four below are guarded by this.
    private final Map<Integer, Download> downloads = new LinkedHashMap<>();
    private final Map<Integer, Call> calls = new HashMap<>();
    private final Set<FetchListener> listeners = new LinkedHashSet<>();
    private final Map<Integer, List<FetchObserver<Download>>> observers = new HashMap<>();

    private Fetch(FetchConfiguration configuration) {
        this.client = configuration.client;
        // One thread, so downloads run one after another whatever concurrent limit the
        // configuration sets; Fetch2 runs up to that many at once.
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "fetch-" + configuration.namespace);
            thread.setDaemon(true);
            return thread;
        });
    }

    public synchronized Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    public synchronized Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** Reports the download's state now (Reason.REPORTING), then every change to it. */
    @SafeVarargs
    public final Fetch attachFetchObserversForDownload(int downloadId, FetchObserver<Download>... fetchObservers) {
        Download download;
        synchronized (this) {
            List<FetchObserver<Download>> list = observers.get(downloadId);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(downloadId, list);
            }
            Collections.addAll(list, fetchObservers);
            download = downloads.get(downloadId);
        }
        if (download != null) {
            Download copy = download.copy();
            mainHandler.post(() -> {
                for (FetchObserver<Download> observer : fetchObservers) observer.onChanged(copy, Reason.REPORTING);
            });
        }
        return this;
    }

    public Fetch enqueue(Request request) {
        return enqueue(request, null, null);
    }

    /**
     * Adds the request and queues it. A request whose download is already queued, running, or
     * done with its file in place is left as it is (Fetch2's default enqueue action); any other
     * earlier download of it starts again from the first byte.
     */
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        Download download;
        synchronized (this) {
            Download existing = downloads.get(request.getId());
            if (existing != null && (existing.status == Status.QUEUED || existing.status == Status.DOWNLOADING
                    || existing.status == Status.COMPLETED && new File(request.getFile()).exists())) {
                post(func, request);
                return this;
            }
            download = new Download(request);
            download.status = Status.ADDED;
            downloads.put(request.getId(), download);
        }
        notify(download, Reason.DOWNLOAD_ADDED, 0L, 0L);
        synchronized (this) {
            if (download.status != Status.ADDED) return this;
            download.status = Status.QUEUED;
        }
        notify(download, Reason.DOWNLOAD_QUEUED, 0L, 0L);
        executor.execute(() -> transfer(download, false));
        // func2 is ignored: enqueue never reports a failure here, while Fetch2 calls it when a
        // request can't be enqueued.
        post(func, request);
        return this;
    }

    public Fetch pause(int id) {
        Download download;
        synchronized (this) {
            download = downloads.get(id);
            if (download == null || download.status != Status.QUEUED && download.status != Status.DOWNLOADING) return this;
            download.status = Status.PAUSED;
            cancelCall(id);
        }
        notify(download, Reason.DOWNLOAD_PAUSED, 0L, 0L);
        return this;
    }

    /** Continues a paused download from the bytes already in its file. */
    public Fetch resume(int id, Func<Download> func, Func<Error> func2) {
        return requeue(id, Status.PAUSED, null, Reason.DOWNLOAD_RESUMED, func, func2);
    }

    /** Queues a failed or cancelled download again; it continues from the bytes in its file. */
    public Fetch retry(int id, Func<Download> func, Func<Error> func2) {
        return requeue(id, Status.FAILED, Status.CANCELLED, Reason.DOWNLOAD_QUEUED, func, func2);
    }

    private Fetch requeue(int id, Status from, Status orFrom, Reason reason, Func<Download> func, Func<Error> func2) {
        Download download;
        synchronized (this) {
            download = downloads.get(id);
            if (download != null && (download.status == from || download.status == orFrom)) {
                download.status = Status.QUEUED;
                download.error = Error.NONE;
                download.throwable = null;
            } else {
                download = null;
            }
        }
        if (download == null) {
            post(func2, Error.REQUEST_DOES_NOT_EXIST);
            return this;
        }
        notify(download, reason, 0L, 0L);
        Download queued = download;
        executor.execute(() -> transfer(queued, true));
        post(func, download.copy());
        return this;
    }

    /** Stops a queued, running or paused download; it stays in the list as CANCELLED. */
    public Fetch cancel(int id) {
        cancelWhere(id, null);
        return this;
    }

    public Fetch cancelGroup(int groupId) {
        cancelWhere(null, groupId);
        return this;
    }

    private void cancelWhere(Integer id, Integer groupId) {
        List<Download> cancelled = new ArrayList<>();
        synchronized (this) {
            for (Download download : downloads.values()) {
                if (id != null && download.getId() != id || groupId != null && download.request.getGroupId() != groupId) continue;
                if (download.status != Status.QUEUED && download.status != Status.DOWNLOADING && download.status != Status.PAUSED) continue;
                download.status = Status.CANCELLED;
                cancelCall(download.getId());
                cancelled.add(download);
            }
        }
        for (Download download : cancelled) notify(download, Reason.DOWNLOAD_CANCELLED, 0L, 0L);
    }

    /** Forgets the download (stopping it if it runs); its file stays. */
    public Fetch remove(int id) {
        forget(Collections.singletonList(id), false);
        return this;
    }

    public Fetch remove(int id, Func<Download> func, Func<Error> func2) {
        List<Download> removed = forget(Collections.singletonList(id), false);
        if (removed.isEmpty()) post(func2, Error.REQUEST_DOES_NOT_EXIST);
        else post(func, removed.get(0).copy());
        return this;
    }

    public Fetch remove(List<Integer> ids) {
        forget(ids, false);
        return this;
    }

    /** Forgets the download (stopping it if it runs) and deletes its file. */
    public Fetch delete(int id) {
        forget(Collections.singletonList(id), true);
        return this;
    }

    public Fetch deleteAll() {
        List<Integer> ids;
        synchronized (this) {
            ids = new ArrayList<>(downloads.keySet());
        }
        forget(ids, true);
        return this;
    }

    private List<Download> forget(Collection<Integer> ids, boolean deleteFile) {
        List<Download> gone = new ArrayList<>();
        synchronized (this) {
            for (Integer id : ids) {
                Download download = downloads.remove(id);
                if (download == null) continue;
                cancelCall(id);
                download.status = deleteFile ? Status.DELETED : Status.REMOVED;
                gone.add(download);
            }
        }
        for (Download download : gone) {
            if (deleteFile) new File(download.request.getFile()).delete();
            notify(download, deleteFile ? Reason.DOWNLOAD_DELETED : Reason.DOWNLOAD_REMOVED, 0L, 0L);
        }
        return gone;
    }

    public Fetch getDownloads(Func<List<Download>> func) {
        post(func, copies(null));
        return this;
    }

    public Fetch getDownloadsInGroup(int groupId, Func<List<Download>> func) {
        post(func, copies(groupId));
        return this;
    }

    private synchronized List<Download> copies(Integer groupId) {
        List<Download> list = new ArrayList<>();
        for (Download download : downloads.values()) {
            if (groupId == null || download.request.getGroupId() == groupId) list.add(download.copy());
        }
        return list;
    }

    // Called with the lock held.
    private void cancelCall(int id) {
        Call call = calls.remove(id);
        if (call != null) call.cancel();
    }

    /** Runs on the executor: downloads the file, or continues it from its length when resuming. */
    private void transfer(Download download, boolean resume) {
        File file = new File(download.request.getFile());
        long start;
        Call call;
        synchronized (this) {
            if (download.status != Status.QUEUED || downloads.get(download.getId()) != download) return;
            download.status = Status.DOWNLOADING;
            start = resume && file.exists() ? file.length() : 0L;
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(download.request.getUrl());
            if (start > 0L) builder.header("Range", "bytes=" + start + "-");
            call = client.newCall(builder.build());
            calls.put(download.getId(), call);
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                fail(download, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + response.code() + " for " + download.request.getUrl()));
                return;
            }
            ResponseBody body = response.body();
            // A server that ignores the range sends the whole file, which is then written anew.
            boolean append = start > 0L && response.code() == 206;
            long written = append ? start : 0L;
            long length = body.contentLength();
            download.downloaded = written;
            download.total = length < 0L ? -1L : written + length;
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            notify(download, Reason.DOWNLOAD_STARTED, 0L, 0L);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                long reportedAt = System.currentTimeMillis();
                long reportedBytes = written;
                int read;
                while (download.status == Status.DOWNLOADING && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    download.downloaded = written;
                    long now = System.currentTimeMillis();
                    if (now - reportedAt >= PROGRESS_INTERVAL_MILLIS) {
                        long bytesPerSecond = (written - reportedBytes) * 1000L / (now - reportedAt);
                        long eta = download.total > 0L && bytesPerSecond > 0L ? (download.total - written) * 1000L / bytesPerSecond : -1L;
                        notify(download, Reason.DOWNLOAD_PROGRESS_CHANGED, eta, bytesPerSecond);
                        reportedAt = now;
                        reportedBytes = written;
                    }
                }
            }
            synchronized (this) {
                calls.remove(download.getId());
                // Paused, cancelled or forgotten while the bytes came in: that change was reported.
                if (download.status != Status.DOWNLOADING) return;
                download.total = written;
                download.status = Status.COMPLETED;
            }
            notify(download, Reason.DOWNLOAD_COMPLETED, 0L, 0L);
        } catch (FileNotFoundException e) {
            fail(download, Error.FILE_NOT_CREATED, e);
        } catch (SocketTimeoutException e) {
            fail(download, Error.CONNECTION_TIMED_OUT, e);
        } catch (IOException | RuntimeException e) {
            fail(download, Error.UNKNOWN, e);
        }
    }

    private void fail(Download download, Error error, Throwable throwable) {
        synchronized (this) {
            calls.remove(download.getId());
            // A call cancelled by pause, cancel, remove or delete ends here too; that was reported.
            if (download.status != Status.DOWNLOADING) return;
            download.status = Status.FAILED;
            download.error = error;
            download.throwable = throwable;
        }
        error.setThrowable(throwable);
        notify(download, Reason.DOWNLOAD_ERROR, 0L, 0L);
    }

    private <T> void post(Func<T> func, T result) {
        if (func != null) mainHandler.post(() -> func.call(result));
    }

    /** Tells listeners and the download's observers on the main thread, with a copy taken now. */
    private void notify(Download download, Reason reason, long eta, long bytesPerSecond) {
        Download copy = download.copy();
        mainHandler.post(() -> {
            List<FetchListener> listenersNow;
            List<FetchObserver<Download>> observersNow;
            synchronized (this) {
                listenersNow = new ArrayList<>(listeners);
                List<FetchObserver<Download>> list = observers.get(copy.getId());
                observersNow = list == null ? Collections.emptyList() : new ArrayList<>(list);
            }
            for (FetchListener listener : listenersNow) deliver(listener, copy, reason, eta, bytesPerSecond);
            for (FetchObserver<Download> observer : observersNow) observer.onChanged(copy, reason);
        });
    }

    private static void deliver(FetchListener listener, Download download, Reason reason, long eta, long bytesPerSecond) {
        switch (reason) {
            case DOWNLOAD_ADDED: listener.onAdded(download); break;
            // Always false: a download here never waits for a network, while Fetch2 passes true
            // when it holds one until the network allows.
            case DOWNLOAD_QUEUED: listener.onQueued(download, false); break;
            // One sequential connection: no blocks are reported.
            case DOWNLOAD_STARTED: listener.onStarted(download, Collections.emptyList(), 1); break;
            case DOWNLOAD_PROGRESS_CHANGED: listener.onProgress(download, eta, bytesPerSecond); break;
            case DOWNLOAD_COMPLETED: listener.onCompleted(download); break;
            case DOWNLOAD_ERROR: listener.onError(download, download.error, download.throwable); break;
            case DOWNLOAD_PAUSED: listener.onPaused(download); break;
            case DOWNLOAD_RESUMED: listener.onResumed(download); break;
            case DOWNLOAD_CANCELLED: listener.onCancelled(download); break;
            case DOWNLOAD_REMOVED: listener.onRemoved(download); break;
            case DOWNLOAD_DELETED: listener.onDeleted(download); break;
            default: break;
        }
    }
}
