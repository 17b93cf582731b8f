/*
 * Holds one device file's metadata (title, artists, file name, uri and checksum) as a value object
 * with Kotlin-style null checks, value equality and a debug string. equals and hashCode agree on
 * the same five fields. hashCode also mixes in a fixed "song" term and toString prints type=song,
 * while the mutable type field starts empty and plays no part in either.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceFile {
    public String title;
    public String artists;
    public final String fileName;
    public final String uri;
    public String checksum;
    public String type;

    public DeviceFile(String title, String artists, String fileName, String uri, String checksum) {
        super();
        // fileName and checksum must be non-null; title, artists and uri are not checked here, and
        // equals and hashCode accept them as null.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.title = title;
        this.artists = artists;
        this.fileName = fileName;
        this.uri = uri;
        this.checksum = checksum;
        type = "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof DeviceFile) ? false : Intrinsics.areEqual(title, ((DeviceFile) o).title)
                && Intrinsics.areEqual(artists, ((DeviceFile) o).artists)
                && Intrinsics.areEqual(fileName, ((DeviceFile) o).fileName)
                && Intrinsics.areEqual(uri, ((DeviceFile) o).uri)
                && Intrinsics.areEqual(checksum, ((DeviceFile) o).checksum);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over title, artists, fileName, uri and checksum in
        // that order, with a null title, artists or uri counted as zero. The closing "song" term
        // is identical for every instance, so it shifts all hashes alike and keeps hashCode in
        // step with equals.
        return (
                        (
                                (((title == null ? 0 : title.hashCode()) * 31 + (artists == null ? 0 : artists.hashCode())) * 31 + fileName.hashCode()) * 31 + (uri == null ? 0 : uri.hashCode())
                            )
                            * 31
                        + checksum.hashCode()
                    )
                    * 31
                + "song".hashCode();
    }

    @Override
    public final String toString() {
        return "DeviceFile(title=" + title + ", artists=" + artists + ", fileName=" + fileName + ", uri=" + uri + ", checksum=" + checksum + ", type=song)";
    }
}
