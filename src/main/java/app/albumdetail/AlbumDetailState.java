/*
 * Snapshot of the album detail screen's state: a loading flag, the album detail, the sorted and
 * searched song lists, two cache flags, a message, a failure flag, follow and download status, and
 * back and purchase flags. The two cache flags are the only non-final fields. copy builds a new
 * state from an existing one, using a bitmask to choose, field by field, between the old value and
 * the value passed in. equals, hashCode and toString cover all thirteen fields.
 */
package app.albumdetail;

import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetailState {
    public final boolean isLoading;
    public final AlbumDetail detail;
    public final List<Song> sortedList;
    public final List<Song> searchResults;
    /**
     * These two flags are not final, so they can be changed on an existing state without building
     * a new one; copy carries them over from the source state.
     */
    public boolean isAlbumCachedInDB;
    public boolean isAlbumCachedOnDisk;
    /**
     * Null in the initial state built by the constructors below.
     */
    public final Integer messageId;
    public final String message;
    public final boolean failed;
    /**
     * Boxed Booleans, so followState and songsDownloadStart have a third value, null, which the
     * initial state uses.
     */
    public final Boolean followState;
    public final Boolean songsDownloadStart;
    public final boolean backPressed;
    public final boolean showPurchase;

    /**
     * Delegates to the initial state below.
     */
    public AlbumDetailState() {
        this(0);
    }

    /**
     * Produces the initial state: isLoading is true, detail, both lists and the nullable fields
     * are null, and every other flag is false.
     */
    public AlbumDetailState(int defaultMask) {
        this(true, null, null, null, false, false, null, null, false, null, null, false, false);
    }

    public AlbumDetailState(boolean isLoading, AlbumDetail detail, List<Song> sortedList, List<Song> searchResults,
                            boolean isAlbumCachedInDB, boolean isAlbumCachedOnDisk,
                            Integer messageId, String message, boolean failed, Boolean followState,
                            Boolean songsDownloadStart, boolean backPressed, boolean showPurchase) {
        this.isLoading = isLoading;
        this.detail = detail;
        this.sortedList = sortedList;
        this.searchResults = searchResults;
        this.isAlbumCachedInDB = isAlbumCachedInDB;
        this.isAlbumCachedOnDisk = isAlbumCachedOnDisk;
        this.messageId = messageId;
        this.message = message;
        this.failed = failed;
        this.followState = followState;
        this.songsDownloadStart = songsDownloadStart;
        this.backPressed = backPressed;
        this.showPurchase = showPurchase;
    }

    /**
     * Each set bit of defaultParam keeps a field from state instead of the argument: 1 isLoading,
     * 2 detail, 4 sortedList, 8 searchResults, 64 messageId, 128 message, 256 failed, 512
     * followState, 1024 songsDownloadStart, 2048 backPressed, 4096 showPurchase. For example, mask
     * 6 keeps detail and sortedList and takes the other fields from the arguments, and isLoading
     * becomes false.
     */
    public static AlbumDetailState copy(AlbumDetailState state, AlbumDetail detail, ArrayList sortedList, ArrayList searchResults,
                                        Integer messageId, String message, boolean failed, Boolean followState,
                                        Boolean songsDownloadStart, boolean backPressed, boolean showPurchase, int defaultParam) {
        // There is no isLoading argument: without bit 1 the copy has isLoading false, so a caller
        // that wants to keep the loading flag must set bit 1.
        boolean isLoading = (defaultParam & 1) != 0 ? state.isLoading : false;
        AlbumDetail detail2 = (defaultParam & 2) != 0 ? state.detail : detail;
        List list = (defaultParam & 4) != 0 ? state.sortedList : sortedList;
        List list2 = (defaultParam & 8) != 0 ? state.searchResults : searchResults;
        // Bits 16 and 32 are never tested, and both cache flags are carried over from state
        // whatever the mask.
        boolean isSaved = state.isAlbumCachedInDB;
        boolean isStreamLocal = state.isAlbumCachedOnDisk;
        Integer messageId2 = (defaultParam & 64) != 0 ? state.messageId : messageId;
        String message2 = (defaultParam & 128) != 0 ? state.message : message;
        boolean failed2 = (defaultParam & 256) != 0 ? state.failed : failed;
        Boolean followState2 = (defaultParam & 512) != 0 ? state.followState : followState;
        Boolean songsDownloadStart2 = (defaultParam & 1024) != 0 ? state.songsDownloadStart : songsDownloadStart;
        boolean backPressed2 = (defaultParam & 2048) != 0 ? state.backPressed : backPressed;
        boolean showPurchase2 = (defaultParam & 4096) != 0 ? state.showPurchase : showPurchase;
        return new AlbumDetailState(isLoading, detail2, list, list2, isSaved, isStreamLocal, messageId2,
                message2, failed2, followState2, songsDownloadStart2, backPressed2, showPurchase2);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlbumDetailState)) {
            return false;
        }

        AlbumDetailState state = (AlbumDetailState) o;
        // Compares all thirteen fields. Lists are compared with their own equals through
        // Intrinsics.areEqual, so two states holding separate but equal song lists are equal.
        if (isLoading != state.isLoading) return false;
        if (!Intrinsics.areEqual(detail, state.detail)) return false;
        if (!Intrinsics.areEqual(sortedList, state.sortedList)) return false;
        if (!Intrinsics.areEqual(searchResults, state.searchResults)) return false;
        if (isAlbumCachedInDB != state.isAlbumCachedInDB) return false;
        if (isAlbumCachedOnDisk != state.isAlbumCachedOnDisk) return false;
        if (!Intrinsics.areEqual(messageId, state.messageId)) return false;
        if (!Intrinsics.areEqual(message, state.message)) return false;
        if (failed != state.failed) return false;
        if (!Intrinsics.areEqual(followState, state.followState)) return false;
        if (!Intrinsics.areEqual(songsDownloadStart, state.songsDownloadStart)) return false;
        if (backPressed != state.backPressed) return false;
        return showPurchase == state.showPurchase;
    }

    @Override
    public int hashCode() {
        // A null reference field contributes 0. The initial state starts from 1231 because its
        // isLoading is true.
        int result = isLoading ? 1231 : 1237;
        result = (result * 31) + (detail != null ? detail.hashCode() : 0);
        result = (result * 31) + (sortedList != null ? sortedList.hashCode() : 0);
        result = (result * 31) + (searchResults != null ? searchResults.hashCode() : 0);
        result = (result * 31) + (isAlbumCachedInDB ? 1231 : 1237);
        result = (result * 31) + (isAlbumCachedOnDisk ? 1231 : 1237);
        result = (result * 31) + (messageId != null ? messageId.hashCode() : 0);
        result = (result * 31) + (message != null ? message.hashCode() : 0);
        result = (result * 31) + (failed ? 1231 : 1237);
        result = (result * 31) + (followState != null ? followState.hashCode() : 0);
        result = (result * 31) + (songsDownloadStart != null ? songsDownloadStart.hashCode() : 0);
        result = (result * 31) + (backPressed ? 1231 : 1237);
        return (result * 31) + (showPurchase ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // Appends the full song lists, so the string grows with the number of songs.
        StringBuilder sb = new StringBuilder("AlbumDetailState(isLoading=");
        sb.append(isLoading);
        sb.append(", detail=");
        sb.append(detail);
        sb.append(", sortedList=");
        sb.append(sortedList);
        sb.append(", searchResults=");
        sb.append(searchResults);
        sb.append(", isAlbumCachedInDB=");
        sb.append(isAlbumCachedInDB);
        sb.append(", isAlbumCachedOnDisk=");
        sb.append(isAlbumCachedOnDisk);
        sb.append(", messageId=");
        sb.append(messageId);
        sb.append(", message=");
        sb.append(message);
        sb.append(", failed=");
        sb.append(failed);
        sb.append(", followState=");
        sb.append(followState);
        sb.append(", songsDownloadStart=");
        sb.append(songsDownloadStart);
        sb.append(", backPressed=");
        sb.append(backPressed);
        sb.append(", showPurchase=");
        sb.append(showPurchase);
        sb.append(")");
        return sb.toString();
    }
}
