// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2okhttp;

import okhttp3.OkHttpClient;

/** Names the OkHttp client Fetch downloads with (FetchConfiguration.Builder.setHttpDownloader). */
public class OkHttpDownloader {
    final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
