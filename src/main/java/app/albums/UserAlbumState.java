/*
 * Album screen state: a loading flag, the album list, search results, an items-handled flag, and
 * two nullable flags for a failed update and an empty collection. equals and hashCode cover all
 * six fields. toString also prints a messageId that is always null.
 */
package app.albums;

import com.valnodex.data.local.models.album.Album;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserAlbumState {
    public List<Album> albums;
    /**
     * Only isLoading and searchResult are final; the other four fields can be reassigned after
     * construction.
     */
    public Boolean collectionEmpty;
    public Boolean failedToUpdateCollection;
    public boolean isItemsHandled;
    public final boolean isLoading;
    public final List<Album> searchResult;

    /**
     * Copy with defaults: a set bit in i keeps the old field, and a clear bit takes the new value.
     * Bit 1 is isLoading (z), bit 4 is albums (list) and bit 16 is searchResult (list2). For bit 8
     * the new value is always false, and for bits 32 and 64 it is always TRUE; bit 2 is never
     * read. Example: i = 126 keeps everything except isLoading, which becomes z.
     */
    public static UserAlbumState copy$default(UserAlbumState userAlbumState, boolean z, List list, List list2, int i) {
        Boolean bool = Boolean.TRUE;
        boolean z2 = (i & 1) != 0 ? userAlbumState.isLoading : z;
        userAlbumState.getClass();
        List list3 = (i & 4) != 0 ? userAlbumState.albums : list;
        boolean z3 = (i & 8) != 0 ? userAlbumState.isItemsHandled : false;
        List list4 = (i & 16) != 0 ? userAlbumState.searchResult : list2;
        Boolean failed = (i & 32) != 0 ? userAlbumState.failedToUpdateCollection : bool;
        Boolean empty = (i & 64) != 0 ? userAlbumState.collectionEmpty : bool;
        userAlbumState.getClass();
        return new UserAlbumState(failed, empty, list3, list4, z2, z3);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAlbumState)) {
            return false;
        }
        UserAlbumState userAlbumState = (UserAlbumState) obj;
        return this.isLoading == userAlbumState.isLoading && Intrinsics.areEqual(this.albums, userAlbumState.albums) && this.isItemsHandled == userAlbumState.isItemsHandled && Intrinsics.areEqual(this.searchResult, userAlbumState.searchResult) && Intrinsics.areEqual(this.failedToUpdateCollection, userAlbumState.failedToUpdateCollection) && Intrinsics.areEqual(this.collectionEmpty, userAlbumState.collectionEmpty);
    }

    public int hashCode() {
        // 1231 and 1237 are Boolean.hashCode for true and false, and each field is folded in with
        // a multiply-by-31 chain.
        int i = 1237;
        // 961 = 31 * 31: the always-null message id contributes 0
        int i2 = (this.isLoading ? 1231 : 1237) * 961;
        List<Album> list = this.albums;
        int hashCode = (i2 + (list == null ? 0 : list.hashCode())) * 31;
        if (this.isItemsHandled) {
            i = 1231;
        }
        int i3 = (hashCode + i) * 31;
        List<Album> list2 = this.searchResult;
        int hashCode2 = (i3 + (list2 == null ? 0 : list2.hashCode())) * 31;
        Boolean bool = this.failedToUpdateCollection;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.collectionEmpty;
        return hashCode3 + (bool2 == null ? 0 : bool2.hashCode());
    }

    public UserAlbumState() {
        this(0);
    }

    /**
     * The int is ignored. Every instance starts loading and not handled, with all lists and flags
     * null.
     */
    public UserAlbumState(int i) {
        this(null, null, null, null, true, false);
    }

    public UserAlbumState(Boolean failedToUpdateCollection, Boolean collectionEmpty, List<Album> albums, List<Album> searchResult, boolean isLoading, boolean isItemsHandled) {
        this.isLoading = isLoading;
        this.albums = albums;
        this.isItemsHandled = isItemsHandled;
        this.searchResult = searchResult;
        this.failedToUpdateCollection = failedToUpdateCollection;
        this.collectionEmpty = collectionEmpty;
    }

    public String toString() {
        return "UserAlbumState(isLoading=" + this.isLoading + ", messageId=" + ((Integer) null) + ", albums=" + this.albums + ", isItemsHandled=" + this.isItemsHandled + ", searchResult=" + this.searchResult + ", failedToUpdateCollection=" + this.failedToUpdateCollection + ", collectionEmpty=" + this.collectionEmpty + ')';
    }
}
