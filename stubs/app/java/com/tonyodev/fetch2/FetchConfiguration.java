// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import okhttp3.OkHttpClient;

/** Settings of a Fetch instance: its namespace and the OkHttp client it downloads with. */
public class FetchConfiguration {
    final String namespace;
    final OkHttpClient client;

    FetchConfiguration(String namespace, OkHttpClient client) {
        this.namespace = namespace;
        this.client = client;
    }

    public static class Builder {
        private String namespace = "LibGlobalFetchLib";
        private OkHttpClient client;

        /** The stand-in keeps its downloads in memory, so it needs nothing from the context. */
        public Builder(Context context) {
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setHttpDownloader(OkHttpDownloader downloader) {
            this.client = downloader.getClient();
            return this;
        }

        public FetchConfiguration build() {
            // Without setHttpDownloader this stub builds a new OkHttpClient, while Fetch2's
            // default downloader uses HttpURLConnection.
            return new FetchConfiguration(namespace, client != null ? client : new OkHttpClient());
        }
    }
}
