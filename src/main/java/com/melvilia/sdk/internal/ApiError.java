/*
 * Exception hierarchy whose private constructor limits subclasses to the three nested classes.
 * Each subclass builds its message from what went wrong, so logging the exception alone shows the
 * HTTP status and server text, or the I/O message.
 */
package com.melvilia.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

/**
 * All the issues that `ApiClient` functions can throw. Lets callers decide
 * whether to retry (`isRetryable`) without parsing anything themselves: retry
 * network errors, invalid responses, 408, 429 and 5xx; drop other HTTP errors.
 */
public abstract class ApiError extends Exception {
    /**
     * Private, so only the nested classes below can extend ApiError; isRetryable relies on that to
     * treat its checks as complete.
     */
    private ApiError(String message) {
        super(message);
    }

    public final boolean isRetryable() {
        if (this instanceof Http) {
            Http http = (Http) this;

            // Example: 401 or 404 gives false, while 408, 429, 500 and 503 give true.
            return http.getStatus() == 408 || http.getStatus() == 429 || http.getStatus() >= 500;
        } else {
            if ((this instanceof InvalidResponse) || (this instanceof Network))
                return true;
            // Not reached while the only subclasses are the three nested ones; a new subclass must
            // be added to these checks or this throws.
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Http extends ApiError {
        private final int status;
        @Nullable
        private final String serverMessage;

        public Http(int status, @Nullable String serverMessage) {
            // Produces e.g. "HTTP 404: app_id not found", or just "HTTP 404" when the server sent
            // no message.
            super("HTTP " + status + (serverMessage != null ? ": " + serverMessage : ""));
            this.status = status;
            this.serverMessage = serverMessage;
        }

        @Nullable
        public final String getServerMessage() {
            return serverMessage;
        }

        public final int getStatus() {
            return status;
        }
    }

    public static final class InvalidResponse extends ApiError {
        public InvalidResponse() {
            super("Invalid response");
        }

    }

    public static final class Network extends ApiError {
        public Network(@NonNull IOException cause) {
            // Only the cause's message goes into the text; the IOException is not attached as the
            // Throwable cause.
            super("Network error: " + cause.getMessage());
        }
    }
}
