package com.melvilia.sdk.internal;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Sends an HTTP request and returns its response.
 */
public interface HttpTransport {
    /**
     * Non-2xx statuses come back as responses. IOException means no response at all.
     */
    @NonNull
    HttpResponse send(@NonNull String method, @NonNull String url, @NonNull String body) throws IOException;

}
