/*
 * Immutable UI state for a list of music videos. It holds the loading and failure flags, the
 * loaded items, an optional message or message id, the page number and fetch mode, a home Country,
 * the item to stream, the video id to download and a purchase flag. Copy derives a new state by
 * choosing, through a bitmask, which fields keep the old value. Equals, hashCode and toString
 * cover all thirteen fields, so any change in any field makes two states unequal.
 */
package app.musicvideo.ui;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

import model.Country;

public final class ObsaLinState {
    public final boolean isLoading;
    /**
     * The list object is shared. Copy passes the same ArrayList into every new state, so mutating
     * it through one state changes what all copies hold.
     */
    public final ArrayList<MusicVideoEntity> items;
    /**
     * Nullable. It stays null in the default state and is printed as "null" by toString.
     */
    public final Integer messageId;
    public final String message;
    public final boolean failed;
    public final int pageNumber;
    public final boolean isInFetchMode;
    public final Country homeType;

    /**
     * Only homeType is null-checked here. A null items list is accepted by this constructor but
     * rejected later by copy.
     */
    public ObsaLinState(boolean isLoading, ArrayList<MusicVideoEntity> items, Integer messageId, String message, boolean failed, Country homeType, boolean isInFetchMode, int pageNumber, MusicVideoEntity itemToStream, boolean failedToGetUrlToStream, boolean failedToGetUrlToDownload, String videoIdToDownload, boolean showPurchase) {
        Intrinsics.checkNotNullParameter(homeType, "homeType");
        this.isLoading = isLoading;
        this.items = items;
        this.messageId = messageId;
        this.message = message;
        this.failed = failed;
        this.homeType = homeType;
        this.isInFetchMode = isInFetchMode;
        this.pageNumber = pageNumber;
        this.itemToStream = itemToStream;
        this.failedToGetUrlToStream = failedToGetUrlToStream;
        this.failedToGetUrlToDownload = failedToGetUrlToDownload;
        this.videoIdToDownload = videoIdToDownload;
        this.showPurchase = showPurchase;
    }

    // A set bit in mask keeps the state's own value for that field; items always come from the state
    // and isInFetchMode has no argument, so it falls back to false when its bit is clear.
    public static ObsaLinState copy(ObsaLinState state, boolean isLoading, Integer messageId, String message, boolean failed, Country homeType, int pageNumber, MusicVideoEntity itemToStream, boolean failedToGetUrlToStream, boolean failedToGetUrlToDownload, String videoIdToDownload, boolean showPurchase, int mask) {
        // Each bit keeps one field from state. For example, mask 6 (bits 2 and 4) keeps items and
        // messageId and takes every other value from the arguments, with isInFetchMode falling
        // back to false. Bit 2 itself selects nothing, since items are always kept.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        ArrayList<MusicVideoEntity> newItems = state.items;
        Integer newMessageId = (mask & 4) != 0 ? state.messageId : messageId;
        String newMessage = (mask & 8) != 0 ? state.message : message;
        boolean newFailed = (mask & 16) != 0 ? state.failed : failed;
        Country newHomeType;
        if ((mask & 32) != 0) {
            newHomeType = state.homeType;
        } else {
            newHomeType = homeType;
        }
        boolean newIsInFetchMode = (mask & 64) != 0 ? state.isInFetchMode : false;
        int newPageNumber = (mask & 128) != 0 ? state.pageNumber : pageNumber;
        MusicVideoEntity newItemToStream = (mask & 256) != 0 ? state.itemToStream : itemToStream;
        boolean newFailedToGetUrlToStream = (mask & 512) != 0 ? state.failedToGetUrlToStream : failedToGetUrlToStream;
        boolean newFailedToGetUrlToDownload = (mask & 1024) != 0 ? state.failedToGetUrlToDownload : failedToGetUrlToDownload;
        String newVideoIdToDownload = (mask & 2048) != 0 ? state.videoIdToDownload : videoIdToDownload;
        boolean newShowPurchase = (mask & 4096) != 0 ? state.showPurchase : showPurchase;
        // The checks run after the fields are chosen. A null homeType argument throws only when
        // bit 32 is clear, and a state built with null items throws whatever the mask.
        Intrinsics.checkNotNullParameter(newItems, "items");
        Intrinsics.checkNotNullParameter(newHomeType, "homeType");
        return new ObsaLinState(newIsLoading, newItems, newMessageId, newMessage, newFailed, newHomeType, newIsInFetchMode, newPageNumber, newItemToStream, newFailedToGetUrlToStream, newFailedToGetUrlToDownload, newVideoIdToDownload, newShowPurchase);
    }

    public final Country getHomeType() {
        return this.homeType;
    }

    public final ArrayList<MusicVideoEntity> getItems() {
        return this.items;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final MusicVideoEntity itemToStream;

    public final boolean failedToGetUrlToStream;

    public final boolean failedToGetUrlToDownload;

    public final String videoIdToDownload;

    public final boolean showPurchase;

    public final boolean isInFetchMode() {
        return this.isInFetchMode;
    }

    /**
     * Nullable object fields go through Intrinsics.areEqual, which treats two nulls as equal.
     * Items compare by ArrayList.equals element by element, while homeType is compared by
     * reference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObsaLinState)) {
            return false;
        }
        ObsaLinState obsaLinState = (ObsaLinState) obj;
        if (this.isLoading != obsaLinState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, obsaLinState.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, obsaLinState.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, obsaLinState.message)) {
            return false;
        }
        if (this.failed != obsaLinState.failed) {
            return false;
        }
        if (this.homeType != obsaLinState.homeType) {
            return false;
        }
        if (this.isInFetchMode != obsaLinState.isInFetchMode) {
            return false;
        }
        if (this.pageNumber != obsaLinState.pageNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemToStream, obsaLinState.itemToStream)) {
            return false;
        }
        if (this.failedToGetUrlToStream != obsaLinState.failedToGetUrlToStream) {
            return false;
        }
        if (this.failedToGetUrlToDownload != obsaLinState.failedToGetUrlToDownload) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoIdToDownload, obsaLinState.videoIdToDownload)) {
            return false;
        }
        return this.showPurchase == obsaLinState.showPurchase;
    }

    /**
     * Booleans contribute 1231 for true and 1237 for false, as Boolean.hashCode does, and null
     * fields contribute 0. Each term is combined by multiplying by 31 and adding.
     */
    @Override
    public final int hashCode() {
        int itemToStreamHash;
        int showPurchaseHash = 1231;
        // The items hash is multiplied by 31 before it is added to the isLoading term, rather than
        // after.
        int loadingAndItems = ((this.isLoading ? 1231 : 1237) * 31) + this.items.hashCode() * 31;
        Integer messageId = this.messageId;
        int withMessageId = (loadingAndItems + (messageId == null ? 0 : messageId.hashCode())) * 31;
        String message = this.message;
        // This expression folds in message, failed, homeType, isInFetchMode and pageNumber in that
        // order, each step multiplying the running value by 31.
        int withPageNumber = ((((((((withMessageId + (message == null ? 0 : message.hashCode())) * 31) + (this.failed ? 1231 : 1237)) * 31) + this.homeType.hashCode()) * 31) + (this.isInFetchMode ? 1231 : 1237)) * 31) + this.pageNumber;
        MusicVideoEntity musicVideoEntity = this.itemToStream;
        if (musicVideoEntity == null) {
            itemToStreamHash = 0;
        } else {
            itemToStreamHash = musicVideoEntity.hashCode();
        }
        // Ends with a factor of 31 so that showPurchase is added last, unmultiplied. Two states
        // differing only in showPurchase therefore have hashes exactly 6 apart (1237 − 1231).
        int withVideoId = ((((((((withPageNumber * 31) + itemToStreamHash) * 31) + (this.failedToGetUrlToStream ? 1231 : 1237)) * 31) + (this.failedToGetUrlToDownload ? 1231 : 1237)) * 31) + (this.videoIdToDownload == null ? 0 : this.videoIdToDownload.hashCode())) * 31;
        if (!this.showPurchase) {
            showPurchaseHash = 1237;
        }
        return withVideoId + showPurchaseHash;
    }

    /**
     * The default state prints as "ObsaLinState(isLoading=true, items=[], messageId=null,
     * message=null, failed=false, …, showPurchase=false)".
     */
    @Override
    public final String toString() {
        boolean isLoading = this.isLoading;
        ArrayList<MusicVideoEntity> items = this.items;
        Integer messageId = this.messageId;
        String message = this.message;
        boolean failed = this.failed;
        Country homeType = this.homeType;
        boolean isInFetchMode = this.isInFetchMode;
        int pageNumber = this.pageNumber;
        MusicVideoEntity itemToStream = this.itemToStream;
        boolean failedToGetUrlToStream = this.failedToGetUrlToStream;
        boolean failedToGetUrlToDownload = this.failedToGetUrlToDownload;
        String videoIdToDownload = this.videoIdToDownload;
        boolean showPurchase = this.showPurchase;
        StringBuilder sb = new StringBuilder("ObsaLinState(isLoading=");
        sb.append(isLoading);
        sb.append(", items=");
        sb.append(items);
        sb.append(", messageId=");
        sb.append(messageId);
        sb.append(", message=");
        sb.append(message);
        sb.append(", failed=");
        sb.append(failed);
        sb.append(", homeType=");
        sb.append(homeType);
        sb.append(", isInFetchMode=");
        sb.append(isInFetchMode);
        sb.append(", pageNumber=");
        sb.append(pageNumber);
        sb.append(", itemToStream=");
        sb.append(itemToStream);
        sb.append(", failedToGetUrlToStream=");
        sb.append(failedToGetUrlToStream);
        sb.append(", failedToGetUrlToDownload=");
        sb.append(failedToGetUrlToDownload);
        sb.append(", videoIdToDownload=");
        sb.append(videoIdToDownload);
        sb.append(", showPurchase=");
        return sb.append(showPurchase).append(")").toString();
    }

    /**
     * Starting state: loading, an empty list, page 0, every flag false and every nullable field
     * null. Only the home Country is supplied.
     */
    public ObsaLinState(Country homeType) {
        this(true, new ArrayList<MusicVideoEntity>(), null, null, false, homeType, false, 0, null, false, false, null, false);
    }
}
