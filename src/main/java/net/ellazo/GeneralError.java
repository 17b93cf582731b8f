/*
 * Classifies an error into three kinds for presentation: a server-reported error with an optional
 * message and id plus its HTTP code, a wrapped unexpected throwable, and a stateless network
 * error. ApiException turns each kind into a message string. The first two kinds have value
 * equality over their fields. The network kind is a shared instance that equals any other instance
 * of its class.
 */
package net.ellazo;

import kotlin.jvm.internal.Intrinsics;

public abstract class GeneralError {
    /**
     * Error returned by the API.
     *
     * @param message   error message
     * @param errorId   id of the error
     * @param code code of response
     */
    public static final class ApiError extends GeneralError {
        public final String message;
        public final Integer errorId;
        public final int code;

        /**
         * Arguments are taken as code, errorId, message, which differs from the field order, so
         * call sites must pass the status first.
         */
        public ApiError(int code, Integer errorId, String message) {
            this.message = message;
            this.errorId = errorId;
            this.code = code;
        }

        public final int getCode() {
            return code;
        }

        public final Integer getErrorId() {
            return errorId;
        }

        public final String getMessage() {
            return message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ApiError that)) return false;

            if (!Intrinsics.areEqual(this.message, that.message)) return false;
            if (!Intrinsics.areEqual(this.errorId, that.errorId)) return false;
            if (this.code != that.code) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is (message*31 + errorId)*31 + code, with nulls counting as 0; for example,
            // no message, no id and code 5 give 5.
            var result = message == null ? 0 : message.hashCode();
            result = result * 31;
            result += (errorId == null ? 0 : errorId.hashCode());
            result = result * 31;
            result += code;
            return result;
        }

        @Override
        public String toString() {
            return "ApiError(message=" + message + ", errorId=" + errorId + ", code=" + code + ')';
        }
    }

    /**
     * Error for when error is unknown.
     */
    public static final class UnknownError extends GeneralError {
        public final Throwable error;

        public UnknownError(Throwable error) {
            super();
            // Rejects a null throwable at construction, so hashCode and ApiException.getMessage
            // can dereference it without checks.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnknownError that)) return false;

            if (!Intrinsics.areEqual(this.error, that.error)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "UnknownError(error=" + error + ')';
        }
    }

    /**
     * Error for network errors.
     */
    public static final class NetworkError extends GeneralError {
        /**
         * The class carries no state, so this one shared instance can stand for every network
         * error.
         */
        public static final NetworkError INSTANCE = new NetworkError();

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NetworkError)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Returns a fixed constant because equals treats all instances as equal, so they must
            // all share one hash.
            return -2055682970;
        }

        @Override
        public String toString() {
            return "NetworkError";
        }
    }
}
