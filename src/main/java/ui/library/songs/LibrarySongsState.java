/*
 * Value holder for the songs screen: a loading flag, the full song list, an optional replacement
 * list and two nullable status flags. copy builds a new state from an old one, using a bit mask to
 * decide field by field whether to keep the old value. equals and hashCode cover all five fields,
 * so two states with the same content count as equal.
 */
package ui.library.songs;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LibrarySongsState {
    public final boolean isLoading;
    public final ArrayList<Song> allSongs;
    /**
     * Null in the default state; only the full constructor or copy gives it a value.
     */
    public List<Song> newListOfSongs;
    public Boolean failedToUpdateCollection;
    public Boolean collectionEmpty;

    /**
     * Default state: loading, an empty allSongs list, and all three nullable fields null.
     */
    public LibrarySongsState() {
        this(0);
    }

    public LibrarySongsState(boolean isLoading, ArrayList<Song> allSongs, List<Song> newListOfSongs, Boolean failedToUpdateCollection, Boolean collectionEmpty) {
        this.isLoading = isLoading;
        this.allSongs = allSongs;
        this.newListOfSongs = newListOfSongs;
        this.failedToUpdateCollection = failedToUpdateCollection;
        this.collectionEmpty = collectionEmpty;
    }

    /**
     * The mask argument is not read; every call yields the same default values.
     */
    public LibrarySongsState(int mask) {
        this(true, new ArrayList<>(), null, null, null);
    }

    /**
     * Bit 1 keeps the old isLoading, bit 4 the old newListOfSongs, bit 8 the old
     * failedToUpdateCollection and bit 16 the old collectionEmpty. A cleared bit takes the passed
     * argument, or TRUE for the two flags. For example, mask 25 (1+8+16) keeps isLoading and both
     * flags and uses the passed list.
     */
    public static LibrarySongsState copy(LibrarySongsState state, boolean isLoading, List<Song> newListOfSongs, int mask) {
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        // allSongs has no mask bit: the new state always refers to the same list object as the old
        // one.
        ArrayList<Song> allSongs = state.allSongs;
        if ((mask & 4) != 0) {
            newListOfSongs = state.newListOfSongs;
        }
        Boolean failedToUpdateCollection = Boolean.TRUE;
        if ((mask & 8) != 0) {
            failedToUpdateCollection = state.failedToUpdateCollection;
        }
        Boolean collectionEmpty = Boolean.TRUE;
        if ((mask & 16) != 0) {
            collectionEmpty = state.collectionEmpty;
        }
        Intrinsics.checkNotNullParameter(allSongs, "allSongs");
        return new LibrarySongsState(isLoading, allSongs, newListOfSongs, failedToUpdateCollection, collectionEmpty);
    }

    // equals method
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            // If the object being compared is this instance, return true
            return true;
        }
        if (!(obj instanceof LibrarySongsState)) {
            // If the object being compared is not of the same type, return false
            return false;
        }
        LibrarySongsState other = (LibrarySongsState) obj;
        if (isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(allSongs, other.allSongs)) {
            return false;
        }
        if (!Intrinsics.areEqual(newListOfSongs, other.newListOfSongs)) {
            return false;
        }
        if (!Intrinsics.areEqual(failedToUpdateCollection, other.failedToUpdateCollection)) {
            return false;
        }
        if (!Intrinsics.areEqual(collectionEmpty, other.collectionEmpty)) {
            return false;
        }
        return true;
    }

    // hashCode method
    @Override
    public int hashCode() {
        // 1231 and 1237 are the hash codes Boolean gives true and false, so the flag hashes like a
        // Boolean. Null fields add 0 before the next multiply by 31.
        int result = isLoading ? 1231 : 1237;
        result = result * 31 + allSongs.hashCode();
        result = result * 31 + (newListOfSongs == null ? 0 : newListOfSongs.hashCode());
        result = result * 31 + (failedToUpdateCollection == null ? 0 : failedToUpdateCollection.hashCode());
        result = result * 31 + (collectionEmpty == null ? 0 : collectionEmpty.hashCode());
        return result;
    }

    // toString method
    @Override
    public String toString() {
        return "LibrarySongsState(isLoading=" + isLoading + ", allSongs=" + allSongs + ", newListOfSongs=" + newListOfSongs + ", failedToUpdateCollection=" + failedToUpdateCollection + ", collectionEmpty=" + collectionEmpty + ")";
    }
}
