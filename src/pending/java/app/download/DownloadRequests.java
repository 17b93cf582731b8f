package app.download;

import di.Request;

import lk.Intrinsics;

import ni.MutableExtras;

public final class DownloadRequests {
    /**
     * Builds a download request whose extras carry isSong as the text "true" or "false"; path and
     * tag must be non-null.
     */
    public static final Request create(String url, String path, String tag, boolean isSong) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Request request = new Request(url, path);
        request.p = tag;
        // The extras are read, edited and set back on the request, so the flag is only stored
        // after request.a runs.
        MutableExtras extras = request.t_3.e();
        extras.m.put("isSong", String.valueOf(isSong));
        request.a(extras);
        return request;
    }

    public static Request createSong(String url, String path, String tag) {
        return DownloadRequests.create(url, path, tag, true);
    }
}
