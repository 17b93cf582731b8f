/*
 * Represents the outcome of one API call as one of four result classes: a success carrying the
 * parsed body and response headers, an HTTP error with a converted error body and status code, an
 * IOException from the transport, or any other throwable with an optional code.
 * NetworkCallCallback builds these from Retrofit responses and failures, so callers branch on the
 * subclass instead of catching exceptions. Each variant defines value equality over all of its
 * fields.
 */
package net.ellazo;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;

/**
 * Generic class to handle API calls in a functional style with custom error handling.
 *
 * <S> the type of the success response body
 * <E> the type of the error response body
 */

public abstract class ApiResult<S, E> {
    /**
     * class for success response
     *
     * @param body response body
     * @param headers response headers
     */
    public static final class SuccessResult<S> extends ApiResult {
        /**
         * Taken unchanged from Retrofit's response body, so it can be null; equals and hashCode
         * both handle that case.
         */
        public final S body;
        public final Headers headers;

        public SuccessResult(S body, Headers headers) {
            super();
            this.body = body;
            this.headers = headers;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SuccessResult that)) return false;

            if (!Intrinsics.areEqual(this.body, that.body)) return false;
            if (!Intrinsics.areEqual(this.headers, that.headers)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the field hashes as body*31 + headers, with null counting as 0; for
            // example, a null body with null headers hashes to 0.
            var result = body == null ? 0 : body.hashCode();
            result = result * 31;
            result += (headers != null ? headers.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Success(body=" + body + ", headers=" + headers + ')';
        }
    }

    /**
     * class for error responses.
     *
     * @param body parsed body of response
     * @param code code of response
     */
    public static final class ApiErrorResult<E> extends ApiResult {
        public final E body;
        /**
         * HTTP status of the failed response, read from the raw OkHttp response in
         * NetworkCallCallback.
         */
        public final int code;

        public ApiErrorResult(E body, int code) {
            super();
            this.body = body;
            this.code = code;
        }

        public final E getBody() {
            return body;
        }

        public final int getCode() {
            return code;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ApiErrorResult that)) return false;

            if (!Intrinsics.areEqual(this.body, that.body)) return false;
            if (this.code != that.code) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // NetworkCallCallback only builds this variant with a non-null converted body, and
            // this hash depends on that.
            var result = body.hashCode();
            result = result * 31;
            // For example, a body hashing to 7 with code 404 gives 7*31 + 404 = 621.
            result += code;
            return result;
        }

        @Override
        public String toString() {
            return "ApiError(body=" + body + ", code=" + code + ')';
        }
    }

    /**
     * class for network errors during api call.
     *
     * @param error throwable produced by network failure.
     */
    public static final class NetworkErrorResult extends ApiResult {
        public final IOException error;

        public NetworkErrorResult(IOException error) {
            super();
            this.error = error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NetworkErrorResult that)) return false;

            if (!Intrinsics.areEqual(this.error, that.error)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "NetworkError(error=" + error + ')';
        }
    }

    /**
     * class for unknown errors.
     *
     * @param error throwable produced by api call.
     * @param code code of response.
     */
    public static final class UnknownErrorResult extends ApiResult {
        public final Throwable error;
        public final int code;

        /**
         * A failure that arrives without an HTTP status records code 0, as in
         * NetworkCallCallback.onFailure and its catch-all path.
         */
        public UnknownErrorResult(Throwable error) {
            super();
            this.error = error;
            this.code = 0;
        }

        public final int getCode() {
            return code;
        }

        public final Throwable getError() {
            return error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnknownErrorResult that)) return false;

            if (!Intrinsics.areEqual(this.error, that.error)) return false;
            if (this.code != that.code) return false;

            return true;
        }

        @Override
        public int hashCode() {
            var result = error.hashCode();
            result = result * 31;
            result += code;
            return result;
        }

        @Override
        public String toString() {
            return "UnknownError(error=" + error + ", code=" + code + ')';
        }

        /**
         * Used when the server answered with a non-success status but no error body could be
         * converted, keeping that status as the code.
         */
        public UnknownErrorResult(Throwable error, int code) {
            super();
            this.error = error;
            this.code = code;
        }
    }
}
