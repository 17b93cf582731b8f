package app.download;

import com.tonyodev.fetch2.Request;

import kotlin.jvm.internal.Intrinsics;

import com.tonyodev.fetch2core.MutableExtras;

public final class DownloadRequests {
    /**
     * Builds a download request whose extras carry isSong as the text "true" or "false"; path and
     * tag must be non-null.
     */
    public static final Request create(String url, String path, String tag, boolean isSong) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Request request = new Request(url, path);
        request.setTag(tag);
        // The extras are read, edited and set back on the request, so the flag is only stored
        // after setExtras runs.
        MutableExtras extras = request.getExtras().toMutableExtras();
        extras.putString("isSong", String.valueOf(isSong));
        request.setExtras(extras);
        return request;
    }

    public static Request createSong(String url, String path, String tag) {
        return DownloadRequests.create(url, path, tag, true);
    }
}
