/*
 * Holds the shared play queue, the index of the playing entry and the playing song's id. The list
 * itself is the lock for the locked lookups and updates here, and the drag callback takes the same
 * lock. A position of -1 means nothing is selected.
 */
package app.assistant;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerInfoContainer {
    public final ArrayList<Song> currentPlaylist;
    public int currentPosition;
    public String currentSongId;

    public PlayerInfoContainer() {
    this(null);
}

    public PlayerInfoContainer(Object _unused) {
        this.currentPlaylist = new ArrayList<>();
        // -1 means no current song, and getCurrentSong returns null for it.
        this.currentPosition = -1;
        this.currentSongId = "";
    }

    public final Song getCurrentSong() {
        if (currentPosition == -1) {
            return null;
        }
        // This read is not locked. Any position other than -1 must lie inside the list, or get
        // throws IndexOutOfBoundsException; for example, position 3 fails on a two-song list.
        return currentPlaylist.get(currentPosition);
    }

    /**
     * A linear scan returns the first index whose song id equals songId, or -1. For example, with
     * ids [a, b, a], "a" gives 0.
     */
    public final int indexOfSong(String songId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(songId, "songId");
    synchronized (this.currentPlaylist) {
        int result = -1;
        int index = 0;
        Iterator it = currentPlaylist.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            int idx = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (songId.equals(((Song) obj).getSongId())) {
                result = index;
                break;
            }
            index = idx;
        }
        return result;
    }
}

    public final void selectSong(String songId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(songId, "songId");
    synchronized (this.currentPlaylist) {
        // The id is stored even when no song matches; currentPosition then keeps its old value.
        currentSongId = songId;
        Song item = null;
        for (Song q : currentPlaylist) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(q.getSongId(), songId)) {
                item = q;
                break;
            }
        }
        if (item != null) {
            currentPosition = currentPlaylist.indexOf(item);
        }
    }
}

    /**
     * currentSongId stays as it was, so callers such as PlayableItemsCoroutine call selectSong
     * afterwards to match it against the new list.
     */
    public final void replacePlaylist(List<Song> newPlaylist, int position) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPlaylist, "songId");
    synchronized (this.currentPlaylist) {
        currentPlaylist.clear();
        currentPlaylist.addAll(newPlaylist);
        currentPosition = position;
    }
}

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerInfoContainer)) return false;
        PlayerInfoContainer that = (PlayerInfoContainer) other;
        // currentSongId plays no part in equals or hashCode, so containers with the same list and
        // position but different ids are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(currentPlaylist, that.currentPlaylist)) return false;
        return currentPosition == that.currentPosition;
    }

    @Override
    public int hashCode() {
        return currentPlaylist.hashCode() * 31 + currentPosition;
    }

    @Override
    public String toString() {
        ArrayList list = currentPlaylist;
        int pos = currentPosition;
        return "PlayerInfoContainer(currentPlayingList=" + list + ", currentItemInUsePosition=" + pos + ")";
    }
}
