/*
 * Immutable pair of a song id and whether that song is streamed, with value equality over both
 * fields; StreamUrlCache.pickSongIds only considers entries whose isStream is true.
 */
package app.playback;

import java.util.Objects;

public final class PlayOrderEntry {
    public final String songId;
    public final boolean isStream;

    public PlayOrderEntry(String songId, boolean isStream) {
        this.songId = songId;
        this.isStream = isStream;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayOrderEntry)) {
            return false;
        }
        PlayOrderEntry other = (PlayOrderEntry) o;
        if (!Objects.equals(songId, other.songId)) {
            return false;
        }
        return isStream == other.isStream;
    }

    @Override
    public final int hashCode() {
        // Combines the id hash with Boolean.hashCode's values 1231 and 1237, matching equals so
        // that equal entries hash alike.
        return songId.hashCode() * 31 + (isStream ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PlayOrderEntry(songId=" + songId + ", isStream=" + isStream + ")";
    }
}
