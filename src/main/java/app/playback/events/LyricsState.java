/*
 * Lyrics states, each holding a single lyrics entity. LyricsLoaded stores whatever it is given,
 * including null. LyricsUpdated also takes a song id and null-checks both arguments before the
 * superclass constructor runs. It then drops the id.
 */
package app.playback.events;

import com.valnodex.data.remote.responses.song.SongLyricsEntity;

import kotlin.jvm.internal.Intrinsics;

public abstract class LyricsState {
    public final SongLyricsEntity lyrics;

    public LyricsState(SongLyricsEntity lyrics) {
        this.lyrics = lyrics;
    }

    // Null-checks both parameters and hands the lyrics on to the superclass constructor.
    private static SongLyricsEntity checkParameters(String songId, SongLyricsEntity data) {
        // Throws if either argument is null, so a LyricsUpdated can never hold null lyrics.
        Intrinsics.checkNotNullParameter(songId, "songId");
        Intrinsics.checkNotNullParameter(data, "data");
        return data;
    }

    public static final class LyricsLoaded extends LyricsState {
        public LyricsLoaded(SongLyricsEntity lyrics) {
            super(lyrics);
        }
    }

    public static final class LyricsUpdated extends LyricsState {
        public LyricsUpdated(String songId, SongLyricsEntity data) {
            // The song id is validated but not kept anywhere.
            super(checkParameters(songId, data));
        }
    }
}
