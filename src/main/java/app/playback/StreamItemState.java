/*
 * Immutable snapshot of one song's stream link: an optional URL, an optional expiry time compared
 * against StreamUrlCache's clock in milliseconds, and an unavailable flag. Equality and hashing
 * cover all three fields.
 */
package app.playback;

import java.util.Objects;

public final class StreamItemState {
    public final String url;
    public final Long expiresAt;
    public final boolean isUnavailable;

    /**
     * Mask 7 nulls url and expiresAt and sets bit 4, giving an empty but available state;
     * StreamUrlCache uses the same default for ids it has no entry for.
     */
    public StreamItemState() {
        this(null, null, 7);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamItemState)) {
            return false;
        }
        StreamItemState other = (StreamItemState) o;
        if (!Objects.equals(url, other.url)) {
            return false;
        }
        if (!Objects.equals(expiresAt, other.expiresAt)) {
            return false;
        }
        return isUnavailable == other.isUnavailable;
    }

    @Override
    public final int hashCode() {
        String url = this.url;
        int result = (url == null ? 0 : url.hashCode()) * 31;
        Long expiresAt = this.expiresAt;
        return (result + (expiresAt != null ? expiresAt.hashCode() : 0)) * 31 + (isUnavailable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "StreamItemState(url=" + url + ", expiresAt=" + expiresAt + ", isUnavailable=" + isUnavailable + ")";
    }

    /**
     * Bits 1 and 2 of the mask replace url and expiresAt with null;
     * the item is marked unavailable unless bit 4 is set.
     */
    public StreamItemState(String url, Long expiresAt, int defaultsMask) {
        String resolvedUrl = (defaultsMask & 1) != 0 ? null : url;
        Long resolvedExpiresAt = (defaultsMask & 2) != 0 ? null : expiresAt;
        // Worked cases: mask 4 keeps both values and marks the item available, as for a fetched
        // link; mask 3 nulls both and marks it unavailable, as when no link came back.
        boolean unavailable = (defaultsMask & 4) == 0;
        this.url = resolvedUrl;
        this.expiresAt = resolvedExpiresAt;
        this.isUnavailable = unavailable;
    }
}
