/*
 * Immutable pair of an HTTP status code and the response body as text. HttpTransport returns it
 * and ApiClient checks it against the 2xx range.
 */
package com.melvilia.sdk.internal;

import androidx.annotation.NonNull;

public final class HttpResponse {
    @NonNull
    private final String body;
    private final int status;

    public HttpResponse(int status, @NonNull String body) {
        this.status = status;
        this.body = body;
    }

    @NonNull
    public final String getBody() {
        return this.body;
    }

    public final int getStatus() {
        return this.status;
    }
}
