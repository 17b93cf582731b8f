/*
 * Holds one snapshot of the music-video library screen: the loaded items and search results,
 * loading and failure flags, a message, an item to stream or a video id to download, and purchase
 * and empty-collection markers. New snapshots come from the static copy method, whose bit mask
 * decides field by field whether the old value is kept. equals, hashCode and toString cover all
 * fifteen fields, so a state flow compares snapshots by content.
 */
package app.library.obsalin;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryObsaLinState {
    public final boolean failed;
    /**
     * Never null once built through copy, which checks it; copy passes the list by reference, so
     * states made from one another can share it.
     */
    public final List<MusicVideoEntity> items;
    /**
     * Nullable; the fragment's onVideoRemoved edits it in place when it is not null.
     */
    public final List<MusicVideoEntity> searchResults;
    /**
     * Nullable Boolean, so it has three states; it starts as null.
     */
    public final Boolean collectionEmpty;
    public final boolean isLoading;
    /**
     * The only field that can be reassigned after construction.
     */
    public boolean isItemsHandled;
    public final Integer messageId;
    public final String message;
    public final MusicVideoEntity itemToStream;
    public final boolean failedToGetUrlToStream;
    public final boolean failedToGetUrlToDownload;
    public final String videoIdToDownload;
    public final Boolean isFromRemote;
    public final boolean failedToUpdateCollection;
    public final boolean showPurchase;

    /**
     * Delegates through the int constructor, giving a loading state with an empty item list,
     * isItemsHandled true and every other field null or false.
     */
    public LibraryObsaLinState() {
        this(0);
    }

    /**
     * Parameters follow this order, not the field declaration order; copy, equals, hashCode and
     * toString use the same order.
     */
    public LibraryObsaLinState(boolean isLoading, List<MusicVideoEntity> items, boolean isItemsHandled, List<MusicVideoEntity> searchResults, Integer messageId, String message, boolean failed, MusicVideoEntity itemToStream, boolean failedToGetUrlToStream, boolean failedToGetUrlToDownload, String videoIdToDownload, Boolean isFromRemote, boolean failedToUpdateCollection, boolean showPurchase, Boolean collectionEmpty) {
        this.isLoading = isLoading;
        this.items = items;
        this.isItemsHandled = isItemsHandled;
        this.searchResults = searchResults;
        this.messageId = messageId;
        this.message = message;
        this.failed = failed;
        this.itemToStream = itemToStream;
        this.failedToGetUrlToStream = failedToGetUrlToStream;
        this.failedToGetUrlToDownload = failedToGetUrlToDownload;
        this.videoIdToDownload = videoIdToDownload;
        this.isFromRemote = isFromRemote;
        this.failedToUpdateCollection = failedToUpdateCollection;
        this.showPurchase = showPurchase;
        this.collectionEmpty = collectionEmpty;
    }

    /**
     * The int argument is not read.
     */
    public LibraryObsaLinState(int i) {
        this(true, new ArrayList(), true, null, null, null, false, null, false, false, null, null, false, false, null);
    }

    /**
     * Each set bit in i keeps self's value for that field and each clear bit takes the argument: 1
     * isLoading, 2 items, 4 isItemsHandled, 8 searchResults, 16 messageId, 32 message, 64 failed,
     * 128 itemToStream, 256 failedToGetUrlToStream, 512 failedToGetUrlToDownload, 1024
     * videoIdToDownload, 2048 isFromRemote, 4096 failedToUpdateCollection, 8192 showPurchase,
     * 16384 collectionEmpty.
     */
    public static LibraryObsaLinState copy(
        LibraryObsaLinState self,
        List items2,
        ArrayList searchResults,
        Integer messageId,
        String message,
        MusicVideoEntity itemToStream,
        boolean failedToGetUrlToStream,
        boolean failedToGetUrlToDownload,
        String videoIdToDownload,
        Boolean isFromRemote,
        boolean failedToUpdateCollection,
        boolean showPurchase,
        Boolean collectionEmpty,
        int i
    ) {
        // isLoading, isItemsHandled and failed have no argument, so a clear bit sets them to
        // false. For example, 24575 has every bit but 8192 set, so it keeps all three and changes
        // only showPurchase.
        boolean isLoading = (i & 1) != 0 ? self.isLoading : false;
        if ((i & 2) != 0) items2 = self.items;
        boolean isItemsHandled = (i & 4) != 0 ? self.isItemsHandled : false;
        List results = (i & 8) != 0 ? self.searchResults : searchResults;
        if ((i & 16) != 0) messageId = self.messageId;
        if ((i & 32) != 0) message = self.message;
        boolean failed = (i & 64) != 0 ? self.failed : false;
        if ((i & 128) != 0) itemToStream = self.itemToStream;
        if ((i & 256) != 0) failedToGetUrlToStream = self.failedToGetUrlToStream;
        if ((i & 512) != 0) failedToGetUrlToDownload = self.failedToGetUrlToDownload;
        if ((i & 1024) != 0) videoIdToDownload = self.videoIdToDownload;
        if ((i & 2048) != 0) isFromRemote = self.isFromRemote;
        if ((i & 4096) != 0) failedToUpdateCollection = self.failedToUpdateCollection;
        if ((i & 8192) != 0) showPurchase = self.showPurchase;
        if ((i & 16384) != 0) collectionEmpty = self.collectionEmpty;
        // Dereferences self, so a null self fails here at the latest.
        self.getClass();
        // After masking, items must not be null or the check throws; no other field is checked.
        Intrinsics.checkNotNullParameter(items2, "items");
        // Lists and the entity are passed by reference, so the new state shares them with self.
        return new LibraryObsaLinState(isLoading, items2, isItemsHandled, results, messageId, message, failed, itemToStream, failedToGetUrlToStream, failedToGetUrlToDownload, videoIdToDownload, isFromRemote, failedToUpdateCollection, showPurchase, collectionEmpty);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LibraryObsaLinState)) return false;
        LibraryObsaLinState that = (LibraryObsaLinState) other;
        if (this.isLoading != that.isLoading) return false;
        // Intrinsics.areEqual is null-safe and uses equals, so item lists compare element by
        // element.
        if (!Intrinsics.areEqual(this.items, that.items)) return false;
        if (this.isItemsHandled != that.isItemsHandled) return false;
        if (!Intrinsics.areEqual(this.searchResults, that.searchResults)) return false;
        if (!Intrinsics.areEqual(this.messageId, that.messageId)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        if (this.failed != that.failed) return false;
        if (!Intrinsics.areEqual(this.itemToStream, that.itemToStream)) return false;
        if (this.failedToGetUrlToStream != that.failedToGetUrlToStream) return false;
        if (this.failedToGetUrlToDownload != that.failedToGetUrlToDownload) return false;
        if (!Intrinsics.areEqual(this.videoIdToDownload, that.videoIdToDownload)) return false;
        if (!Intrinsics.areEqual(this.isFromRemote, that.isFromRemote)) return false;
        if (this.failedToUpdateCollection != that.failedToUpdateCollection) return false;
        if (this.showPurchase != that.showPurchase) return false;
        return Intrinsics.areEqual(this.collectionEmpty, that.collectionEmpty);
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237, as Boolean.hashCode does, and nulls hash to 0, with each
        // step multiplied by 31; a loading state starts at 1231 * 31 = 38161.
        int result = (this.isLoading ? 1231 : 1237) * 31;
        result = ((this.items.hashCode() + result) * 31 + (this.isItemsHandled ? 1231 : 1237)) * 31;
        List<MusicVideoEntity> list = this.searchResults;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        Integer num = this.messageId;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.message;
        result = ((result + (str == null ? 0 : str.hashCode())) * 31 + (this.failed ? 1231 : 1237)) * 31;
        MusicVideoEntity entity = this.itemToStream;
        result = (((result + (entity == null ? 0 : entity.hashCode())) * 31 + (this.failedToGetUrlToStream ? 1231 : 1237)) * 31 + (this.failedToGetUrlToDownload ? 1231 : 1237)) * 31;
        String videoId = this.videoIdToDownload;
        result = (result + (videoId == null ? 0 : videoId.hashCode())) * 31;
        Boolean remote = this.isFromRemote;
        result = (((result + (remote == null ? 0 : remote.hashCode())) * 31 + (this.failedToUpdateCollection ? 1231 : 1237)) * 31 + (this.showPurchase ? 1231 : 1237)) * 31;
        Boolean bool = this.collectionEmpty;
        // The last field is added without a final multiply by 31.
        return result + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order, including the full item lists.
        StringBuilder sb = new StringBuilder("LibraryObsaLinState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", isItemsHandled=");
        sb.append(this.isItemsHandled);
        sb.append(", searchResults=");
        sb.append(this.searchResults);
        sb.append(", messageId=");
        sb.append(this.messageId);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", failed=");
        sb.append(this.failed);
        sb.append(", itemToStream=");
        sb.append(this.itemToStream);
        sb.append(", failedToGetUrlToStream=");
        sb.append(this.failedToGetUrlToStream);
        sb.append(", failedToGetUrlToDownload=");
        sb.append(this.failedToGetUrlToDownload);
        sb.append(", videoIdToDownload=");
        sb.append(this.videoIdToDownload);
        sb.append(", isFromRemote=");
        sb.append(this.isFromRemote);
        sb.append(", failedToUpdateCollection=");
        sb.append(this.failedToUpdateCollection);
        sb.append(", showPurchase=");
        sb.append(this.showPurchase);
        sb.append(", collectionEmpty=");
        sb.append(this.collectionEmpty);
        sb.append(")");
        return sb.toString();
    }
}
