/*
 * Player commands and updates as a family of action types. They share ten nullable payload fields:
 * position, text, song, song list, count, enabled flag, event, lyrics, song id and uri. Every
 * subclass constructor ends in the one base constructor, where a ten-bit mask nulls each field
 * whose bit is set. Fixed-shape actions pass a constant mask that leaves only their own payload,
 * while pass-through actions let the caller choose both values and mask. A few actions keep extra
 * data in their own fields, and two of them define equality over that data.
 */
package app.playback.events;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.responses.song.SongLyricsEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerAction {
    public final Integer position;
    public final String text;
    public final Song song;
    public final List<Song> songs;
    public final Integer count;
    public final Boolean enabled;
    public final PlayerEvent event;
    public final SongLyricsEntity lyrics;
    public final String songId;
    public final String uri;

    // Each bit of defaultsMask marks a parameter that falls back to null.
    public PlayerAction(Integer position, String text, Song song, List<Song> songs, Integer count, Boolean enabled,
            PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri, int defaultsMask) {
        // Bits: 1 position, 2 text, 4 song, 8 songs, 0x10 count, 0x20 enabled, 0x40 event, 0x80
        // lyrics, 0x100 songId, 0x200 uri. So 1023 clears all ten fields. A subclass keeps a field
        // by subtracting its bit, for example 1023 − 4 = 1019 keeps only song.
        Integer positionValue = (defaultsMask & 1) != 0 ? null : position;
        String textValue = (defaultsMask & 2) != 0 ? null : text;
        Song songValue = (defaultsMask & 4) != 0 ? null : song;
        List<Song> songsValue = (defaultsMask & 8) != 0 ? null : songs;
        Integer countValue = (defaultsMask & 0x10) != 0 ? null : count;
        Boolean enabledValue = (defaultsMask & 0x20) != 0 ? null : enabled;
        PlayerEvent eventValue = (defaultsMask & 0x40) != 0 ? null : event;
        SongLyricsEntity lyricsValue = (defaultsMask & 0x80) != 0 ? null : lyrics;
        String songIdValue = (defaultsMask & 0x100) != 0 ? null : songId;
        String uriValue = (defaultsMask & 0x200) != 0 ? null : uri;
        this.position = positionValue;
        this.text = textValue;
        this.song = songValue;
        this.songs = songsValue;
        this.count = countValue;
        this.enabled = enabledValue;
        this.event = eventValue;
        this.lyrics = lyricsValue;
        this.songId = songIdValue;
        this.uri = uriValue;
    }

    /**
     * Accessors exist for eight of the ten fields. Position and text are read through the public
     * fields.
     */
    public final PlayerEvent getEvent() {
        return event;
    }

    public final Integer getCount() {
        return count;
    }

    public final List<Song> getSongs() {
        return songs;
    }

    public final SongLyricsEntity getLyrics() {
        return lyrics;
    }

    public final Song getSong() {
        return song;
    }

    public final String getSongId() {
        return songId;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final String getUri() {
        return uri;
    }

    public PlayerAction() {
        throw null;
    }

    // Null-checks a constructor parameter and hands it on to the superclass constructor.
    private static <T> T checkParameter(T value, String name) {
        // Java allows no statements before a super call, so this helper puts the null check inside
        // the argument list. It throws before the base constructor runs.
        Intrinsics.checkNotNullParameter(value, name);
        return value;
    }

    public static final class OnAddSongsToQueue extends PlayerAction {
        public final List<Song> queued;

        public OnAddSongsToQueue(List<Song> queued) {
            // 1015 = 1023 − 8, so the base songs field also holds the queued list, and every other
            // base field is null.
            super(null, null, null, queued, null, null, null, null, null, null, 1015);
            this.queued = queued;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof PlayerAction.OnAddSongsToQueue) {
                PlayerAction.OnAddSongsToQueue action = (PlayerAction.OnAddSongsToQueue) other;
                // Only queued is compared, so the base fields play no part in equality.
                if (queued.equals(action.queued)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // 1231 is Boolean.hashCode(true), the hash of the onTopOfList flag that toString
            // always reports as true.
            return queued.hashCode() * 31 + 1231;
        }

        public final List<Song> getQueued() {
            return queued;
        }

        @Override
        public final String toString() {
            return "OnAddSongsToQueue(songs=" + queued + ", onTopOfList=true)";
        }
    }

    public static final class OnSetCaption extends PlayerAction {
        public OnSetCaption(String uri) {
            // 511 = 0x1FF clears bits 1 through 0x100 and keeps only uri. The uri is not
            // null-checked.
            super(null, null, null, null, null, null, null, null, null, uri, 511);
        }
    }

    public static final class OnSetFlag extends PlayerAction {
        public final boolean flag;

        public OnSetFlag(boolean flag) {
            // Every base field is null, and the flag lives only in this subclass's own field.
            super(null, null, null, null, null, null, null, null, null, null, 1023);
            this.flag = flag;
        }

        public final boolean getFlag() {
            return flag;
        }
    }

    public static final class OnStatusUpdate extends PlayerAction {
        /**
         * The no-argument form nulls every base field. The other constructor forwards the caller's
         * values and mask unchanged.
         */
        public OnStatusUpdate() {
            super(null, null, null, null, null, null, null, null, null, null, 1023);
        }

        public OnStatusUpdate(Integer position, String text, Song song, List<Song> songs, Integer count,
                Boolean enabled, PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri,
                int defaultsMask) {
            super(position, text, song, songs, count, enabled, event, lyrics, songId, uri, defaultsMask);
        }
    }

    public static final class OnSetQueue extends PlayerAction {
        public OnSetQueue(List<Song> list, PlayerEvent event) {
            // 951 = 1023 − 8 − 64 keeps songs and event. Only the list is null-checked, so event
            // may be null.
            super(null, null, null, checkParameter(list, "list"), null, null, event, null, null, null, 951);
        }
    }

    public static final class OnQueueUpdate extends PlayerAction {
        public OnQueueUpdate(Integer position, String text, Song song, List<Song> songs, Integer count,
                Boolean enabled, PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri,
                int defaultsMask) {
            // Pass-through: the caller's values and mask decide which fields survive, as in the
            // other actions built the same way.
            super(position, text, song, songs, count, enabled, event, lyrics, songId, uri, defaultsMask);
        }
    }

    public static final class OnPlaybackUpdate extends PlayerAction {
        public OnPlaybackUpdate(Integer position, String text, Song song, List<Song> songs, Integer count,
                Boolean enabled, PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri,
                int defaultsMask) {
            super(position, text, song, songs, count, enabled, event, lyrics, songId, uri, defaultsMask);
        }
    }

    public static final class OnSetItemRef extends PlayerAction {
        public OnSetItemRef(int defaultsMask, Integer position, String text) {
            // Bit 1 clears position and bit 2 clears text. Note that the delegated constructor
            // takes text first. For example, (1, 7, "a") yields position null and text "a".
            this((defaultsMask & 2) != 0 ? null : text, (defaultsMask & 1) != 0 ? null : position);
        }

        public OnSetItemRef(String text, Integer position) {
            // 1020 = 1023 − 3 keeps position and text and nulls the rest.
            super(position, text, null, null, null, null, null, null, null, null, 1020);
        }
    }

    public static final class OnQueueSong extends PlayerAction {
        public OnQueueSong(Song song) {
            // 1019 = 1023 − 4 keeps only the null-checked song. OnSetSong, OnPlaySong,
            // OnUpdateState and PlaySong build the same shape.
            super(null, null, checkParameter(song, "song"), null, null, null, null, null, null, null, 1019);
        }
    }

    public static final class OnRemoveSongId extends PlayerAction {
        public OnRemoveSongId(String songId) {
            // 767 = 1023 − 256 keeps only the null-checked songId, the same shape as OnPlaySongId
            // and OnMetadataUpdate.
            super(null, null, null, null, null, null, null, null, checkParameter(songId, "songId"), null, 767);
        }
    }

    public static final class OnPlaySongId extends PlayerAction {
        public OnPlaySongId(String songId) {
            super(null, null, null, null, null, null, null, null, checkParameter(songId, "songId"), null, 767);
        }
    }

    public static final class OnUpdateLyrics extends PlayerAction {
        public OnUpdateLyrics(Integer position, String text, Song song, List<Song> songs, Integer count,
                Boolean enabled, PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri,
                int defaultsMask) {
            super(position, text, song, songs, count, enabled, event, lyrics, songId, uri, defaultsMask);
        }
    }

    public static final class OnUpdateMediaPlayerState extends PlayerAction {
        public OnUpdateMediaPlayerState(Integer position, String text, Song song, List<Song> songs, Integer count,
                Boolean enabled, PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri,
                int defaultsMask) {
            super(position, text, song, songs, count, enabled, event, lyrics, songId, uri, defaultsMask);
        }
    }

    public static final class OnClearAll extends PlayerAction {
        public OnClearAll() {
            // Carries no payload: mask 1023 nulls all ten base fields, as in OnReset and
            // OnProgressUpdate.
            super(null, null, null, null, null, null, null, null, null, null, 1023);
        }
    }

    public static final class OnSetQueueWithIndex extends PlayerAction {
        public OnSetQueueWithIndex(List<Song> list, int index, boolean enabled) {
            // 967 = 1023 − 8 − 16 − 32 keeps songs, count and enabled. The primitive index and
            // flag are boxed into them, so count and enabled are never null here.
            super(null, null, null, checkParameter(list, "list"), Integer.valueOf(index), Boolean.valueOf(enabled),
                    null, null, null, null, 967);
        }
    }

    public static final class OnPlaybackStateUpdate extends PlayerAction {
        public OnPlaybackStateUpdate(Integer position, String text, Song song, List<Song> songs, Integer count,
                Boolean enabled, PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri,
                int defaultsMask) {
            super(position, text, song, songs, count, enabled, event, lyrics, songId, uri, defaultsMask);
        }
    }

    public static final class OnPlaybackProgressUpdate extends PlayerAction {
        public OnPlaybackProgressUpdate(Integer position, String text, Song song, List<Song> songs, Integer count,
                Boolean enabled, PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri,
                int defaultsMask) {
            super(position, text, song, songs, count, enabled, event, lyrics, songId, uri, defaultsMask);
        }
    }

    public static final class OnReset extends PlayerAction {
        public OnReset() {
            super(null, null, null, null, null, null, null, null, null, null, 1023);
        }
    }

    public static final class OnSetSong extends PlayerAction {
        public OnSetSong(Song song) {
            super(null, null, checkParameter(song, "song"), null, null, null, null, null, null, null, 1019);
        }
    }

    public static final class OnStartPlayback extends PlayerAction {
        public OnStartPlayback(Integer position, String text, Song song, List<Song> songs, Integer count,
                Boolean enabled, PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri,
                int defaultsMask) {
            super(position, text, song, songs, count, enabled, event, lyrics, songId, uri, defaultsMask);
        }
    }

    public static final class OnPlaySong extends PlayerAction {
        public OnPlaySong(Song song) {
            super(null, null, checkParameter(song, "song"), null, null, null, null, null, null, null, 1019);
        }
    }

    public static final class OnUpdateState extends PlayerAction {
        public OnUpdateState(Song song) {
            super(null, null, checkParameter(song, "song"), null, null, null, null, null, null, null, 1019);
        }
    }

    public static final class OnProgressUpdate extends PlayerAction {
        public OnProgressUpdate() {
            super(null, null, null, null, null, null, null, null, null, null, 1023);
        }
    }

    public static final class OnSetSongUri extends PlayerAction {
        public OnSetSongUri(String songId, String uri) {
            // 255 = 0xFF clears the low eight fields and keeps songId (0x100) and uri (0x200),
            // both null-checked.
            super(null, null, null, null, null, null, null, null, checkParameter(songId, "songId"),
                    checkParameter(uri, "uri"), 255);
        }
    }

    public static final class OnUpdateStatusBarColor extends PlayerAction {
        public final Integer color;
        public final boolean isLight;

        public OnUpdateStatusBarColor(Integer color, boolean isLight) {
            // All base fields are null. Colour and light flag are held here, and color may be
            // null.
            super(null, null, null, null, null, null, null, null, null, null, 1023);
            this.color = color;
            this.isLight = isLight;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlayerAction.OnUpdateStatusBarColor)) {
                return false;
            }
            PlayerAction.OnUpdateStatusBarColor action = (PlayerAction.OnUpdateStatusBarColor) other;
            // areEqual treats two null colours as equal and a null colour as unequal to any
            // non-null one.
            if (!Intrinsics.areEqual(color, action.color)) {
                return false;
            }
            return isLight == action.isLight;
        }

        @Override
        public final int hashCode() {
            Integer colorValue = color;
            // A null colour hashes to 0, and 1231 and 1237 are Boolean's hashes of true and false.
            // For example, color null with isLight true gives 1231.
            return (colorValue == null ? 0 : colorValue.hashCode()) * 31 + (isLight ? 1231 : 1237);
        }

        public final Integer getColor() {
            return color;
        }

        public final boolean isLight() {
            return isLight;
        }

        @Override
        public final String toString() {
            return "OnUpdateStatusBarColor(color=" + color + ", isLight=" + isLight + ")";
        }
    }

    // The branches of app/mainactivity/EventsLifecycleLambda that no class here stood for.
    /** Resets the panel's progress display (the profile's logout, ProfileRefreshAction). */
    public static final class OnDisplayUpdate extends PlayerAction {
        /**
         * Pass-through like the other full-argument actions: nothing is null-checked and the
         * caller's mask is applied as given.
         */
        public OnDisplayUpdate(Integer position, String text, Song song, List<Song> songs, Integer count,
                Boolean enabled, PlayerEvent event, SongLyricsEntity lyrics, String songId, String uri,
                int defaultsMask) {
            super(position, text, song, songs, count, enabled, event, lyrics, songId, uri, defaultsMask);
        }
    }

    /** The song's details changed: the panel shows them again if it shows the song. */
    public static final class OnMetadataUpdate extends PlayerAction {
        public OnMetadataUpdate(String songId) {
            // Same shape as OnRemoveSongId: mask 767 keeps only the checked songId.
            super(null, null, null, null, null, null, null, null, checkParameter(songId, "songId"), null, 767);
        }
    }

    /** A song to play now (the Today screen's song banner): MainActivity plays it as a song link's song. */
    public static final class PlaySong extends PlayerAction {
        public PlaySong(Song song) {
            // Same shape as OnPlaySong: mask 1019 keeps only the checked song.
            super(null, null, checkParameter(song, "song"), null, null, null, null, null, null, null, 1019);
        }
    }
}
