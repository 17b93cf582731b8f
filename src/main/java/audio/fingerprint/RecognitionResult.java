/*
 * Immutable value for a recognition outcome: a match flag, four text fields that may be null and
 * the raw JSON string, with value equality over all six fields and a toString listing them.
 */
package audio.fingerprint;

import kotlin.jvm.internal.Intrinsics;

public final class RecognitionResult {
    public final boolean matched;
    public final String title;
    public final String artist;
    public final String trackKey;
    public final String isrc;
    public final String rawJson;
    public RecognitionResult(boolean matched, String title, String artist, String trackKey, String isrc, String rawJson) {
        this.matched = matched;
        this.title = title;
        this.artist = artist;
        this.trackKey = trackKey;
        this.isrc = isrc;
        this.rawJson = rawJson;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecognitionResult)) return false;
        RecognitionResult otherResult = (RecognitionResult) other;
        if (this.matched != otherResult.matched) return false;
        // Intrinsics.areEqual is the Kotlin runtime's null-safe equals, so two null fields compare
        // equal.
        if (!Intrinsics.areEqual(this.title, otherResult.title)) return false;
        if (!Intrinsics.areEqual(this.artist, otherResult.artist)) return false;
        if (!Intrinsics.areEqual(this.trackKey, otherResult.trackKey)) return false;
        if (!Intrinsics.areEqual(this.isrc, otherResult.isrc)) return false;
        if (!Intrinsics.areEqual(this.rawJson, otherResult.rawJson)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        int result = matched ? 1231 : 1237;
        final String title = this.title;
        // Null fields contribute 0, keeping hashCode consistent with the null-safe equals.
        result = 31 * result + (title == null ? 0 : title.hashCode());
        final String artist = this.artist;
        result = 31 * result + (artist == null ? 0 : artist.hashCode());
        final String trackKey = this.trackKey;
        result = 31 * result + (trackKey == null ? 0 : trackKey.hashCode());
        final String isrc = this.isrc;
        result = 31 * result + (isrc == null ? 0 : isrc.hashCode());
        // hashCode requires rawJson to be non-null; a null one throws NullPointerException here.
        result = 31 * result + this.rawJson.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Renders every field in declaration order, nulls as the text null.
        final StringBuilder stringBuilder = new StringBuilder("RecognitionResult(matched=");
        stringBuilder.append(this.matched);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", artist=");
        stringBuilder.append(this.artist);
        stringBuilder.append(", trackKey=");
        stringBuilder.append(this.trackKey);
        stringBuilder.append(", isrc=");
        stringBuilder.append(this.isrc);
        stringBuilder.append(", rawJson=");
        stringBuilder.append(this.rawJson);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
