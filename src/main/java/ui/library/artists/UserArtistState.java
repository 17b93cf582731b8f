/*
 * Holds the artists screen's UI state. It has a loading flag, the artist list, the search results,
 * an items-handled flag, and two nullable flags for a failed collection update and an empty
 * collection. copy builds a changed state from a bit mask of fields to keep. equals and hashCode
 * compare the same six fields by value, including list contents.
 */
package ui.library.artists;

import com.valnodex.data.local.models.artist.Artist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserArtistState {
  public final boolean isLoading;
  public List<Artist> artists;
  public final List<Artist> searchResult;
  public boolean isItemsHandled;
  public Boolean failedToUpdateCollection;
  public Boolean collectionEmpty;

  public UserArtistState() {
    this(0);
  }

  /**
   * The int is ignored. This gives the start state: loading true, items not handled, both lists
   * and both Boolean flags null.
   */
  public UserArtistState(int dummy) {
    this(null, null, null, null, true, false);
  }

  /**
   * The parameter order differs from the field order: the two Boolean flags come first, then the
   * lists, and isLoading is fifth.
   */
  public UserArtistState(Boolean failedToUpdateCollection,
                          Boolean collectionEmpty,
                          List<Artist> artists,
                          List<Artist> searchResult,
                          boolean isLoading,
                          boolean isItemsHandled) {
    this.isLoading = isLoading;
    this.artists = artists;
    this.searchResult = searchResult;
    this.isItemsHandled = isItemsHandled;

    this.failedToUpdateCollection = failedToUpdateCollection;
    this.collectionEmpty = collectionEmpty;
  }

  /**
   * Copies the state; each set bit of mask keeps the current value of that property
   * (1: isLoading, 4: artists, 8: searchResult, 0x10: isItemsHandled,
   * 0x20: failedToUpdateCollection, 0x40: collectionEmpty). Unkept isItemsHandled becomes false
   * and unkept failedToUpdateCollection / collectionEmpty become true.
   */
  public static UserArtistState copy(UserArtistState state, boolean isLoading, List<Artist> artists,
                                  List<Artist> searchResult, int mask) {
    Boolean yes = Boolean.TRUE;
    // Example: mask 0x7A keeps searchResult and the three flags, so copy(s, false, list, null,
    // 0x7A) changes only isLoading to false and artists to list. Bit 2 has no field.
    boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
    List<Artist> newArtists = (mask & 4) != 0 ? state.artists : artists;
    List<Artist> newSearchResult = (mask & 8) != 0 ? state.searchResult : searchResult;
    boolean newIsItemsHandled = (mask & 0x10) != 0 ? state.isItemsHandled : false;
    Boolean newFailedToUpdateCollection = (mask & 0x20) != 0 ? state.failedToUpdateCollection : yes;
    Boolean newCollectionEmpty = (mask & 0x40) != 0 ? state.collectionEmpty : yes;
    return new UserArtistState( newFailedToUpdateCollection,
                                newCollectionEmpty ,newArtists,
                                newSearchResult,newIsLoading,
                                newIsItemsHandled);
  }

  @Override
  public String toString() {
    // messageId is always printed as null; this class has no such field.
    return "UserArtistState(isLoading=" + this.isLoading + ", messageId=" + null + ", artists=" + this.artists + ", searchResult=" + this.searchResult + ", isItemsHandled=" + this.isItemsHandled + ", failedToUpdateCollection=" + this.failedToUpdateCollection + ", collectionEmpty=" + this.collectionEmpty + ")";
  }

  @Override
  public int hashCode() {
    // 1231 and 1237 are Boolean.hashCode values for true and false; the later multiply-and-add
    // steps wrap on int overflow.
    int result = this.isLoading ? 1231 : 1237;
    // 961 = 31 * 31: the always-null messageId adds nothing
    result = result * 961;
    final List<Artist> list = this.artists;
    int none = 0;
    int hash;
    if (list == null) {
      hash = 0;
    } else {
      hash = list.hashCode();
    }

    result = (result + hash) * 31;
    List<Artist> results = this.searchResult;
    if (results == null) {
      hash = none;
    } else {
      hash = results.hashCode();
    }

    result = ((result + hash) * 31 + (this.isItemsHandled ? 1231 : 1237)) * 31;
    Boolean failed = this.failedToUpdateCollection;
    hash = 0;
    if (failed == null) {
      hash = 0;
    } else {
      hash = failed.hashCode();
    }

    result = (result + hash) * 31;
    final Boolean empty = this.collectionEmpty;
    hash = none;
    if (empty != null) {
      hash = empty.hashCode();
    }

    return result + hash;
  }

  @Override
  public boolean equals(final Object other) {

    // Fields are compared in the same order hashCode combines them. Intrinsics.areEqual treats two
    // nulls as equal and otherwise calls equals, so lists match by content.
    if (this == other) {
      return true;
    } else if (!(other instanceof UserArtistState)) {
      return false;
    } else {
      final UserArtistState state = (UserArtistState)other;
      if (this.isLoading != state.isLoading) {
        return false;
      } else if (!Intrinsics.areEqual(this.artists, state.artists)) {
        return false;
      } else if (!Intrinsics.areEqual(this.searchResult, state.searchResult)) {
        return false;
      } else if (this.isItemsHandled != state.isItemsHandled) {
        return false;
      } else if (!Intrinsics.areEqual(this.failedToUpdateCollection, state.failedToUpdateCollection)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.collectionEmpty, state.collectionEmpty);
      }
    }
  }
}
