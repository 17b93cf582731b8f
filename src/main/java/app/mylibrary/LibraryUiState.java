/*
 * Base class for UI state in the library screen, made of nine nullable public fields. Each
 * subclass fills only some of them. It does so by passing a bitmask to the main constructor, and
 * each set bit forces the matching argument to null. Bits 0 to 8 map in order to songs, index,
 * flag, song, songId, uri, code, text and queue. The subclass type tells the reader which fields
 * carry data.
 */
package app.mylibrary;

import com.valnodex.data.local.models.song.Song;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class LibraryUiState {
    public final List<Song> songs;
    public final Integer index;
    public final Boolean flag;
    public final Song song;
    public final String songId;
    public final String uri;
    public final Integer code;
    public final String text;
    public final List<Song> queue;

    /**
     * Bit i of the mask nulls argument i+1. For example, a mask of 463 is 256+128+64+8+4+2+1,
     * which keeps only bits 4 and 5 clear, so only songId and uri survive.
     */
    public LibraryUiState(List list, Integer num, Boolean bool, Song song, String str, String str2, Integer num2, String str3, List list2, int i) {
        list = (i & 1) != 0 ? null : list;
        num = (i & 2) != 0 ? null : num;
        bool = (i & 4) != 0 ? null : bool;
        song = (i & 8) != 0 ? null : song;
        str = (i & 16) != 0 ? null : str;
        str2 = (i & 32) != 0 ? null : str2;
        num2 = (i & 64) != 0 ? null : num2;
        str3 = (i & 128) != 0 ? null : str3;
        list2 = (i & 256) != 0 ? null : list2;
        this.songs = list;
        this.index = num;
        this.flag = bool;
        this.song = song;
        this.songId = str;
        this.uri = str2;
        this.code = num2;
        this.text = str3;
        this.queue = list2;
    }

    public LibraryUiState() {
        // Always throws a NullPointerException, so every subclass must go through the main
        // constructor.
        throw null;
    }

    public static final class SongListLoaded extends LibraryUiState {
        public SongListLoaded(List<Song> list) {
            // The mask 255 sets bits 0 to 7 and leaves only bit 8 clear, so the list ends up in
            // queue, not in songs.
            super(null, null, null, null, null, null, null, null, list, 255);
        }
    }

    public static final class SongListWithFlag extends LibraryUiState {
        public SongListWithFlag(List<Song> list, int i, boolean z) {
            // The mask 504 is 256+128+64+32+16+8, which keeps songs, index and flag.
            super(list, Integer.valueOf(i), Boolean.valueOf(z), null, null, null, null, null, null, 504);
            // This check runs after super has already stored the values, so a null list throws
            // only once the fields are set.
            Intrinsics.checkNotNullParameter(list, "list");
        }
    }

    public static final class SongAdded extends LibraryUiState {
        public SongAdded(Song song) {
            // The mask 503 clears only bit 3, so song is the only field kept; SongSelected and
            // SongRemoved use the same layout.
            super(null, null, null, song, null, null, null, null, null, 503);
            Intrinsics.checkNotNullParameter(song, "song");
        }
    }

    public static final class SongSelected extends LibraryUiState {
        public SongSelected(Song song) {
            super(null, null, null, song, null, null, null, null, null, 503);
            Intrinsics.checkNotNullParameter(song, "song");
        }
    }

    public static final class SongRemoved extends LibraryUiState {
        public SongRemoved(Song song) {
            super(null, null, null, song, null, null, null, null, null, 503);
            Intrinsics.checkNotNullParameter(song, "song");
        }
    }

    public static final class SongUriUpdate extends LibraryUiState {
        public SongUriUpdate(String str, String str2) {
            super(null, null, null, null, str, str2, null, null, null, 463);
            Intrinsics.checkNotNullParameter(str, "songId");
            Intrinsics.checkNotNullParameter(str2, "uri");
        }
    }

    public static final class CompleteState extends LibraryUiState {
        public CompleteState(List list, Integer num, Boolean bool, Song song, String str, String str2, Integer num2, String str3, List list2, int i) {
            // Passes the caller's mask through unchanged, so the caller decides which fields are
            // kept.
            super(list, num, bool, song, str, str2, num2, str3, list2, i);
        }
    }

    public static final class ErrorState extends LibraryUiState {
        public ErrorState(String str, Integer num) {
            // The mask 319 is 256+63, which keeps code and text; neither argument is null-checked,
            // so both may be null.
            super(null, null, null, null, null, null, num, str, null, 319);
        }
    }
}
