// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

/**
 * One download as Fetch knows it. Listeners and callbacks get a copy taken when the event
 * happened, so the values do not change under them.
 */
public class Download {
    final Request request;
    volatile Status status = Status.NONE;
    volatile Error error = Error.NONE;
    volatile long downloaded;
    volatile long total = -1L;
    volatile Throwable throwable;

    Download(Request request) {
        this.request = request;
    }

    Download copy() {
        Download copy = new Download(request);
        copy.status = status;
        copy.error = error;
        copy.downloaded = downloaded;
        copy.total = total;
        copy.throwable = throwable;
        return copy;
    }

    public int getId() {
        return request.getId();
    }

    public String getTag() {
        return request.getTag();
    }

    public Extras getExtras() {
        return request.getExtras();
    }

    public Request getRequest() {
        return request;
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    /** Bytes written to the file so far. */
    public long getDownloaded() {
        return downloaded;
    }

    /** Size of the whole file, or -1 while it is not known. */
    public long getTotal() {
        return total;
    }

    /** Percent done, 0 to 100; -1 while the size is not known. */
    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        if (total <= 0L) return -1;
        return (int) (downloaded * 100L / total);
    }

    @Override
    public String toString() {
        return "Download(id=" + getId() + ", status=" + status + ", file=" + request.getFile() + ", progress=" + getProgress() + ")";
    }
}
