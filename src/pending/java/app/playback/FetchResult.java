/*
 * Result of a stream-link fetch, as one of four subclasses: FetchSuccess with a link map and
 * optional expiry, FetchError with a message, and the field-free Network and License.
 * StreamUrlCache.applyResult stores links only for FetchSuccess; any other subclass just records
 * the failure time. Each subclass has value equality and a short toString label.
 */
package app.playback;

import java.util.Map;
import java.util.Objects;

public abstract class FetchResult {

    /**
     * The links map song ids to URLs; applyResult treats a missing or empty URL for an id as no
     * link.
     */
    public static final class FetchSuccess extends FetchResult {
        public final Object links;
        /**
         * One expiry shared by every link in the batch. Null means the cache's checks never treat
         * the links as expired, while a value within 60 seconds of the cache clock is stored as
         * already expired.
         */
        public final Long expiresAt;

        public FetchSuccess(Map<String, String> links, Long expiresAt) {
            this.links = links;
            this.expiresAt = expiresAt;
        }

        @Override
        public final boolean equals(Object o) {
            // Two instances are equal when both links and expiresAt match under Objects.equals,
            // including a null expiry.
            if (this != o) {
                if (o instanceof FetchResult.FetchSuccess) {
                    FetchResult.FetchSuccess other = (FetchResult.FetchSuccess) o;
                    if (Objects.equals(links, other.links) && Objects.equals(expiresAt, other.expiresAt)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = links.hashCode() * 31;
            Long expiresAt = this.expiresAt;
            return result + (expiresAt == null ? 0 : expiresAt.hashCode());
        }

        @Override
        public final String toString() {
            return "Success(links=" + links + ", expiresAt=" + expiresAt + ")";
        }
    }

    public static final class FetchError extends FetchResult {
        public final String message;

        public FetchError(String message) {
            this.message = message;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FetchResult.FetchError)) {
                return false;
            }
            FetchResult.FetchError other = (FetchResult.FetchError) o;
            if (!Objects.equals(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String message = this.message;
            // A null message hashes to 0, consistent with equals treating two null messages as
            // equal.
            if (message == null) {
                return 0;
            }
            return message.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(message=" + message + ")";
        }
    }

    public static final class Network extends FetchResult {
        /**
         * Network has no fields, so equality is by type alone and hashCode is a fixed constant;
         * callers use the shared INSTANCE.
         */
        public static final FetchResult.Network INSTANCE = new FetchResult.Network();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FetchResult.Network)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1720960940;
        }

        @Override
        public final String toString() {
            return "Network";
        }
    }

    public static final class License extends FetchResult {
        /**
         * Like Network, License is a field-free singleton compared by type only.
         */
        public static final FetchResult.License INSTANCE = new FetchResult.License();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FetchResult.License)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 897278567;
        }

        @Override
        public final String toString() {
            return "License";
        }
    }
}
