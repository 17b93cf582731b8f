/*
 * Holds one snapshot of the playlist screen: a loading flag, an optional message as an id or as
 * text, the playlists, search results and two nullable flags for a failed or empty collection. It
 * behaves as a value type: equals and hashCode cover all eight fields, and copy$default builds a
 * new instance with chosen fields replaced. Most fields are public and mutable, so changing one
 * after the state sits in a hash-based collection changes its hash.
 */
package app.library.playlist;

import com.valnodex.data.local.models.playlist.Playlist;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserPlaylistState {
    public final boolean isLoading;
    public Integer messageId;
    public String message;
    public List<Playlist> playlists;
    public boolean isItemsHandled;
    public final List<Playlist> searchResult;
    public Boolean failedToUpdateCollection;
    public Boolean collectionEmpty;

    /**
     * Passes mask 255, whose three low bits make isLoading true and both message fields null, so a
     * fresh state starts out loading with no playlists.
     */
    public UserPlaylistState() {
        this(false, null, null, 255);
    }

    /**
     * A set mask bit keeps the old field and a clear bit takes the argument. Bits 16, 64 and 128
     * have no argument, so when clear they reset isItemsHandled to false and both flags to TRUE.
     * Example: mask 246 leaves only bits 1 and 8 clear, so isLoading and playlists come from the
     * arguments and the other six fields are copied.
     */
    public static UserPlaylistState copy$default(UserPlaylistState userPlaylistState, boolean isLoading, Integer messageId, String message, List playlists, ArrayList searchResult, int mask) {
        Boolean defaultFlag = Boolean.TRUE;
        boolean newIsLoading = (mask & 1) != 0 ? userPlaylistState.isLoading : isLoading;
        Integer newMessageId = (mask & 2) != 0 ? userPlaylistState.messageId : messageId;
        String newMessage = (mask & 4) != 0 ? userPlaylistState.message : message;
        List newPlaylists = (mask & 8) != 0 ? userPlaylistState.playlists : playlists;
        boolean newIsItemsHandled = (mask & 16) != 0 ? userPlaylistState.isItemsHandled : false;
        List newSearchResult = (mask & 32) != 0 ? userPlaylistState.searchResult : searchResult;
        Boolean newFailedToUpdateCollection = (mask & 64) != 0 ? userPlaylistState.failedToUpdateCollection : defaultFlag;
        Boolean newCollectionEmpty = (mask & 128) != 0 ? userPlaylistState.collectionEmpty : defaultFlag;
        return new UserPlaylistState(newIsLoading, newMessageId, newMessage, newPlaylists, newIsItemsHandled, newSearchResult, newFailedToUpdateCollection, newCollectionEmpty);
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getMessageId() {
        return this.messageId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPlaylistState)) {
            return false;
        }
        UserPlaylistState userPlaylistState = (UserPlaylistState) obj;
        if (this.isLoading != userPlaylistState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, userPlaylistState.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, userPlaylistState.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlists, userPlaylistState.playlists)) {
            return false;
        }
        if (this.isItemsHandled != userPlaylistState.isItemsHandled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResult, userPlaylistState.searchResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.failedToUpdateCollection, userPlaylistState.failedToUpdateCollection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionEmpty, userPlaylistState.collectionEmpty)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme, with 1231 and 1237 for true and false as Boolean.hashCode
        // does and 0 for a null field, so states that are equal hash alike.
        int hashCode = (this.isLoading ? 1231 : 1237) * 31;
        Integer messageId = this.messageId;
        int hashCode2 = (hashCode + (messageId == null ? 0 : messageId.hashCode())) * 31;
        String message = this.message;
        int hashCode3 = (hashCode2 + (message == null ? 0 : message.hashCode())) * 31;
        List<Playlist> playlists = this.playlists;
        int hashCode4 = ((hashCode3 + (playlists == null ? 0 : playlists.hashCode())) * 31 + (this.isItemsHandled ? 1231 : 1237)) * 31;
        List<Playlist> searchResult = this.searchResult;
        int hashCode5 = (hashCode4 + (searchResult == null ? 0 : searchResult.hashCode())) * 31;
        Boolean failedToUpdateCollection = this.failedToUpdateCollection;
        int hashCode6 = (hashCode5 + (failedToUpdateCollection == null ? 0 : failedToUpdateCollection.hashCode())) * 31;
        Boolean collectionEmpty = this.collectionEmpty;
        return hashCode6 + (collectionEmpty != null ? collectionEmpty.hashCode() : 0);
    }

    @Override
    public String toString() {
        boolean isLoading = this.isLoading;
        Integer messageId = this.messageId;
        String message = this.message;
        List<Playlist> playlists = this.playlists;
        boolean isItemsHandled = this.isItemsHandled;
        List<Playlist> searchResult = this.searchResult;
        Boolean failedToUpdateCollection = this.failedToUpdateCollection;
        Boolean collectionEmpty = this.collectionEmpty;
        return "UserPlaylistState(isLoading=" + isLoading + ", messageId=" + messageId + ", message=" + message + ", playlists=" + playlists + ", isItemsHandled=" + isItemsHandled + ", searchResult=" + searchResult + ", failedToUpdateCollection=" + failedToUpdateCollection + ", collectionEmpty=" + collectionEmpty + ")";
    }

    /**
     * Reads only mask bits 1, 2 and 4, where a set bit replaces the argument with true or null;
     * playlists, search result and both flags start null and isItemsHandled false.
     */
    public UserPlaylistState(boolean isLoading, Integer messageId, String message, int mask) {
        this((mask & 1) != 0 ? true : isLoading, (mask & 2) != 0 ? null : messageId, (mask & 4) != 0 ? null : message, null, false, null, null, null);
    }

    public UserPlaylistState(boolean isLoading, Integer messageId, String message, List<Playlist> playlists, boolean isItemsHandled, List<Playlist> searchResult, Boolean failedToUpdateCollection, Boolean collectionEmpty) {
        this.isLoading = isLoading;
        this.messageId = messageId;
        this.message = message;
        this.playlists = playlists;
        this.isItemsHandled = isItemsHandled;
        this.searchResult = searchResult;
        this.failedToUpdateCollection = failedToUpdateCollection;
        this.collectionEmpty = collectionEmpty;
    }
}
