/*
 * Holds the playlist detail screen's state in one value. It carries loading and failure flags, the
 * playlist detail, the sorted and search-result song lists, message id and text, follow and
 * download-start flags, and two cache flags. It also has markers for back press, deletion, title,
 * cover and song-order changes, plus items handled and a purchase prompt. New states come from the
 * static copy, where a bit mask picks which fields keep the source's values. equals, hashCode and
 * toString all cover the same eighteen fields, so two states are equal only when each field
 * matches.
 */
package app.playlist.detail;

import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistDetailState {
    public final boolean backPressed;
    public final PlaylistDetail detail;
    /**
     * This is a String despite its name; null means absent. copy replaces it unless bit 0x4000 is
     * set.
     */
    public final String isCoverChanged;
    /**
     * This field, the two cache flags and sortedList are the only non-final fields. Reassigning
     * any of them changes this instance's equals and hashCode results.
     */
    public boolean isItemsHandled;
    /**
     * copy has no argument for either cache flag and always carries both over from the source
     * state.
     */
    public boolean isPlaylistCachedInDB;
    public boolean isPlaylistCachedOnDisk;
    public final boolean isPlaylistDeleted;
    public final boolean isSongOrderChanged;
    public final boolean isLoading;
    public final Integer messageId;
    public final boolean failed;
    public final String message;
    /**
     * A nullable Boolean, so null, true and false are three distinct values for equals and
     * hashCode.
     */
    public final Boolean songsDownloadStart;
    public final String onTitleChanged;
    public List<Song> sortedList;
    public final Boolean followState;
    public final List<Song> searchResults;
    public final boolean showPurchase;

    // A set bit in mask keeps the current value of the matching field instead of the given one.
    public static PlaylistDetailState copy(final PlaylistDetailState $this$copy, final boolean isLoading, PlaylistDetail plDetail, ArrayList<Song> songs, ArrayList<Song> results, final Integer messageId, final String message, final boolean failed, final Boolean followState, final Boolean songsDownloadStart, final boolean backPressed, final String onTitleChanged, final String isCoverChanged, final boolean showPurchase, int mask) {
        // Bits follow the constructor's field order: 0x1 isLoading, 0x2 detail, 0x4 sortedList,
        // 0x8 searchResults, then 0x40 up to 0x20000 for messageId through showPurchase. 0x10 and
        // 0x20 sit at the cache-flag positions and copy does not test them. Example: mask 0x3FFFE
        // sets every bit except 0x1, so the result differs from the source only in isLoading.
        final boolean copy$isLoading = ((mask & 0x1) != 0x0) ? $this$copy.isLoading : isLoading;
        final PlaylistDetail copy$plDetail = ((mask & 0x2) != 0x0) ? $this$copy.detail : plDetail;
        // A kept list is the source's own list instance, so both states then share it.
        final List copy$songs = (((mask & 0x4) != 0x0) ? $this$copy.sortedList : songs);
        final List copy$results = (((mask & 0x8) != 0x0) ? $this$copy.searchResults : results);
        final boolean isPlaylistCachedInDB = $this$copy.isPlaylistCachedInDB;
        final boolean isPlaylistCachedOnDisk = $this$copy.isPlaylistCachedOnDisk;
        final Integer copy$messageId = ((mask & 0x40) != 0x0) ? $this$copy.messageId : messageId;
        final String copy$message = ((mask & 0x80) != 0x0) ? $this$copy.message : message;
        final boolean copy$failed = ((mask & 0x100) != 0x0) ? $this$copy.failed : failed;
        final Boolean copy$followState = ((mask & 0x200) != 0x0) ? $this$copy.followState : followState;
        final Boolean copy$songsDownloadStart = ((mask & 0x400) != 0x0) ? $this$copy.songsDownloadStart : songsDownloadStart;
        final boolean copy$backPressed = ((mask & 0x800) != 0x0) ? $this$copy.backPressed : backPressed;
        // With bit 0x1000 clear this becomes true, since copy takes no isPlaylistDeleted argument.
        // Keeping the source value needs the bit set.
        final boolean isPlaylistDeleted = ((mask & 0x1000) != 0x0) ? $this$copy.isPlaylistDeleted : true;
        final String copy$onTitleChanged = ((mask & 0x2000) != 0x0) ? $this$copy.onTitleChanged : onTitleChanged;
        final String copy$isCoverChanged = ((mask & 0x4000) != 0x0) ? $this$copy.isCoverChanged : isCoverChanged;
        // The same rule applies to isSongOrderChanged under bit 0x8000: a clear bit means true.
        final boolean isSongOrderChanged = ((mask & 0x8000) != 0x0) ? $this$copy.isSongOrderChanged : true;
        // Under bit 0x10000 the default runs the other way: a clear bit resets isItemsHandled to
        // false.
        final boolean isItemsHandled = ((mask & 0x10000) != 0x0) ? $this$copy.isItemsHandled : false;
        final boolean copy$showPurchase = ((mask & 0x20000) != 0x0) ? $this$copy.showPurchase : showPurchase;
        // The computed cache, deletion, song-order and items-handled values fill their constructor
        // slots between the values taken from copy's arguments.
        return new PlaylistDetailState(copy$isLoading, copy$plDetail, copy$songs, copy$results, isPlaylistCachedInDB, isPlaylistCachedOnDisk, copy$messageId, copy$message, copy$failed, copy$followState, copy$songsDownloadStart, copy$backPressed, isPlaylistDeleted, copy$onTitleChanged, copy$isCoverChanged, isSongOrderChanged, isItemsHandled, copy$showPurchase);
    }

    @Override
    public String toString() {
        // Lists every field as name=value in constructor order. The lists print through their own
        // toString.
        final boolean isLoading = this.isLoading;
        final PlaylistDetail detail = this.detail;
        final List sortedList = this.sortedList;
        return "PlaylistDetailState(isLoading=" + isLoading + ", detail=" + detail + ", sortedList=" + sortedList + ", searchResults=" + this.searchResults + ", isPlaylistCachedInDB=" + this.isPlaylistCachedInDB + ", isPlaylistCachedOnDisk=" + this.isPlaylistCachedOnDisk + ", messageId=" + this.messageId + ", message=" + this.message + ", failed=" + this.failed + ", followState=" + this.followState + ", songsDownloadStart=" + this.songsDownloadStart + ", backPressed=" + this.backPressed + ", isPlaylistDeleted=" + this.isPlaylistDeleted + ", onTitleChanged=" + this.onTitleChanged + ", isCoverChanged=" + this.isCoverChanged + ", isSongOrderChanged=" + this.isSongOrderChanged + ", isItemsHandled=" + this.isItemsHandled + ", showPurchase=" + this.showPurchase + ")";
    }

    @Override
    public int hashCode() {
        // Folds each field in as result*31+h, in the same order equals checks them. Booleans count
        // as 1231 or 1237 like Boolean.hashCode, null counts as 0, and int overflow simply wraps.
        // Example: a default state starts at 1231 for isLoading true, then 1231*31+0 = 38161 after
        // the null detail.
        int result = this.isLoading ? 1231 : 1237;
        result = result * 31 + (this.detail == null ? 0 : this.detail.hashCode());
        result = result * 31 + (this.sortedList == null ? 0 : this.sortedList.hashCode());
        result = result * 31 + (this.searchResults == null ? 0 : this.searchResults.hashCode());
        result = result * 31 + (this.isPlaylistCachedInDB ? 1231 : 1237);
        result = result * 31 + (this.isPlaylistCachedOnDisk ? 1231 : 1237);
        result = result * 31 + (this.messageId == null ? 0 : this.messageId.hashCode());
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.failed ? 1231 : 1237);
        result = result * 31 + (this.followState == null ? 0 : this.followState.hashCode());
        result = result * 31 + (this.songsDownloadStart == null ? 0 : this.songsDownloadStart.hashCode());
        result = result * 31 + (this.backPressed ? 1231 : 1237);
        result = result * 31 + (this.isPlaylistDeleted ? 1231 : 1237);
        result = result * 31 + (this.onTitleChanged == null ? 0 : this.onTitleChanged.hashCode());
        result = result * 31 + (this.isCoverChanged == null ? 0 : this.isCoverChanged.hashCode());
        result = result * 31 + (this.isSongOrderChanged ? 1231 : 1237);
        result = result * 31 + (this.isItemsHandled ? 1231 : 1237);
        return result * 31 + (this.showPurchase ? 1231 : 1237);
    }

    @Override
    public boolean equals(final Object other) {
        // The same instance is equal at once. Anything that is not a PlaylistDetailState, null
        // included, is unequal.
        if (this != other) {
            if (!(other instanceof PlaylistDetailState)) {
                return false;
            }
            final PlaylistDetailState playlistDetailState = (PlaylistDetailState)other;
            if (this.isLoading != playlistDetailState.isLoading) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
            // song lists compare element by element.
            if (!Intrinsics.areEqual((Object)this.detail, (Object)playlistDetailState.detail)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.sortedList, (Object)playlistDetailState.sortedList)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.searchResults, (Object)playlistDetailState.searchResults)) {
                return false;
            }
            if (this.isPlaylistCachedInDB != playlistDetailState.isPlaylistCachedInDB) {
                return false;
            }
            if (this.isPlaylistCachedOnDisk != playlistDetailState.isPlaylistCachedOnDisk) {
                return false;
            }
            if (!Intrinsics.areEqual(this.messageId, playlistDetailState.messageId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.message, (Object)playlistDetailState.message)) {
                return false;
            }
            if (this.failed != playlistDetailState.failed) {
                return false;
            }
            if (!Intrinsics.areEqual(this.followState, playlistDetailState.followState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.songsDownloadStart, playlistDetailState.songsDownloadStart)) {
                return false;
            }
            if (this.backPressed != playlistDetailState.backPressed) {
                return false;
            }
            if (this.isPlaylistDeleted != playlistDetailState.isPlaylistDeleted) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.onTitleChanged, (Object)playlistDetailState.onTitleChanged)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.isCoverChanged, (Object)playlistDetailState.isCoverChanged)) {
                return false;
            }
            if (this.isSongOrderChanged != playlistDetailState.isSongOrderChanged) {
                return false;
            }
            if (this.isItemsHandled != playlistDetailState.isItemsHandled) {
                return false;
            }
            if (this.showPurchase != playlistDetailState.showPurchase) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores every argument as given. The lists are kept by reference, so later changes to them
     * show in this state.
     */
    public PlaylistDetailState(final boolean isLoading, final PlaylistDetail plDetail, final List<Song> sortedList, final List<Song> searchResults, final boolean isPlaylistCachedInDB, final boolean isPlaylistCachedOnDisk, final Integer messageId, final String message, final boolean failed, final Boolean followState, final Boolean songsDownloadStart, final boolean backPressed, final boolean isPlaylistDeleted, final String onTitleChanged, final String isCoverChanged, final boolean isSongOrderChanged, final boolean isItemsHandled, final boolean showPurchase) {
        this.isLoading = isLoading;
        this.detail = plDetail;
        this.sortedList = sortedList;
        this.searchResults = searchResults;
        this.isPlaylistCachedInDB = isPlaylistCachedInDB;
        this.isPlaylistCachedOnDisk = isPlaylistCachedOnDisk;
        this.messageId = messageId;
        this.message = message;
        this.failed = failed;
        this.followState = followState;
        this.songsDownloadStart = songsDownloadStart;
        this.backPressed = backPressed;
        this.isPlaylistDeleted = isPlaylistDeleted;
        this.onTitleChanged = onTitleChanged;
        this.isCoverChanged = isCoverChanged;
        this.isSongOrderChanged = isSongOrderChanged;
        this.isItemsHandled = isItemsHandled;
        this.showPurchase = showPurchase;
    }

    public PlaylistDetailState() {
        // Delegates to the defaults constructor with a zero mask.
        this(0);
    }

    public PlaylistDetailState(int defaultsMask) {
        // Starting state: isLoading is true, every other boolean is false and every reference is
        // null, including both song lists.
        this(true, (PlaylistDetail)null, (List)null, (List)null, false, false, (Integer)null, (String)null, false, (Boolean)null, (Boolean)null, false, false, (String)null, (String)null, false, false, false);
    }
}
