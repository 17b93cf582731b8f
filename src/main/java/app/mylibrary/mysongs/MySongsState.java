/*
 * Value object for a songs screen that holds a loading flag, two song lists and two nullable
 * Boolean flags, compared by value. copy$default builds a variant that keeps both lists and takes
 * each other field from the mask bits. The no-argument and int constructors both give the initial
 * loading state.
 */
package app.mylibrary.mysongs;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MySongsState {
    public final boolean isLoading;
    public final ArrayList<Song> allSongs;
    public final ArrayList<Song> userSongs;
    /**
     * Nullable and not final, unlike the first three fields; null in the initial state.
     */
    public Boolean failedToUpdateCollection;
    public Boolean collectionEmpty;

    // Bit 0x1 keeps isLoading (else false); bits 0x10 and 0x20 keep the two flags (else TRUE).
    public static MySongsState copy$default(MySongsState state, int mask) {
        Boolean trueValue = Boolean.TRUE;
        // Example: mask 0x11 keeps isLoading and failedToUpdateCollection and sets collectionEmpty
        // to TRUE; mask 0 gives isLoading false and both flags TRUE.
        boolean isLoading = (mask & 1) != 0 ? state.isLoading : false;
        // The same list objects are passed on, so the copy and its source share them.
        ArrayList<Song> allSongs = state.allSongs;
        ArrayList<Song> userSongs = state.userSongs;
        Boolean failedToUpdateCollection = (mask & 0x10) != 0 ? state.failedToUpdateCollection : trueValue;
        Boolean collectionEmpty = (mask & 0x20) != 0 ? state.collectionEmpty : trueValue;
        return new MySongsState(isLoading, allSongs, userSongs, failedToUpdateCollection, collectionEmpty);
    }

    public MySongsState(boolean isLoading, ArrayList allSongs, ArrayList userSongs,
            Boolean failedToUpdateCollection, Boolean collectionEmpty) {
        this.isLoading = isLoading;
        this.allSongs = allSongs;
        this.userSongs = userSongs;
        this.failedToUpdateCollection = failedToUpdateCollection;
        this.collectionEmpty = collectionEmpty;
    }

    public MySongsState() {
        this(0);
    }

    public MySongsState(int mask) {
        // The argument is not read: the result always has isLoading true, two new empty lists and
        // both flags null.
        this(true, new ArrayList(), new ArrayList(), null, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MySongsState) {
                MySongsState state = (MySongsState) other;
                // Lists compare by content through ArrayList.equals; the Boolean flags compare
                // null-safely.
                if (isLoading == state.isLoading && Intrinsics.areEqual(allSongs, state.allSongs)
                        && Intrinsics.areEqual(userSongs, state.userSongs)
                        && Intrinsics.areEqual(failedToUpdateCollection, state.failedToUpdateCollection)
                        && Intrinsics.areEqual(collectionEmpty, state.collectionEmpty)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int loadingHash = (isLoading ? 1231 : 1237) * 31;
        int allSongsHash = (allSongs.hashCode() + loadingHash) * 31;
        // Multiplying by 961 (31 squared) equals mixing in a zero term and multiplying by 31
        // again. Example with isLoading false: 1237*31 = 38347 starts the chain.
        int userSongsHash = (userSongs.hashCode() + allSongsHash) * 961;
        Boolean failed = this.failedToUpdateCollection;
        int failedHash = (userSongsHash + (failed == null ? 0 : failed.hashCode())) * 31;
        Boolean empty = this.collectionEmpty;
        return failedHash + (empty != null ? empty.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Boolean failed = this.failedToUpdateCollection;
        Boolean empty = this.collectionEmpty;
        // The sortedList=null part is fixed text; no field backs it.
        return "MySongsState(isLoading=" + isLoading + ", allSongs=" + allSongs + ", userSongs=" + userSongs
                + ", sortedList=null, failedToUpdateCollection=" + failed + ", collectionEmpty=" + empty + ")";
    }
}
