/*
 * Immutable snapshot of the search screen, kept in SearchViewModel's state flow. It has a loading
 * flag, the raw response, the list of result items, an optional message id or text, and a failure
 * flag. Changes are made by building a new instance through copy$default, which keeps the fields
 * named in a bitmask. equals and hashCode cover all six fields, so a state flow can tell when a
 * new snapshot is unchanged.
 */
package app.search;

import android.os.Parcelable;

import com.valnodex.data.remote.responses.SearchResponse;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchState {
    public final boolean isLoading;
    public final SearchResponse items;
    /**
     * searchResult must not be null. copy$default enforces this, and the secondary constructor
     * uses an empty list.
     */
    public final List<? extends Parcelable> searchResult;
    public final Integer messageId;
    public final String message;
    public final boolean failed;

    /**
     * Delegates to the int constructor, whose argument is ignored.
     */
    public SearchState() {
        this(0);
    }

    /**
     * Each set bit in i keeps the old value: 1 isLoading, 2 items, 4 searchResult, 8 messageId, 16
     * message, 32 failed. For example, mask 57 is 32+16+8+1, so it keeps isLoading, messageId,
     * message and failed, and takes items and searchResult from the arguments.
     */
    public static SearchState copy$default(SearchState searchState, boolean z, SearchResponse searchResponse, List list, Integer num, String str, boolean z2, int i) {
        boolean z3 = (i & 1) != 0 ? searchState.isLoading : z;
        SearchResponse searchResponse2 = (i & 2) != 0 ? searchState.items : searchResponse;
        List list2 = (i & 4) != 0 ? searchState.searchResult : list;
        Integer num2 = (i & 8) != 0 ? searchState.messageId : num;
        String str2 = (i & 16) != 0 ? searchState.message : str;
        boolean z4 = (i & 32) != 0 ? searchState.failed : z2;
        // The null check runs after the field is chosen, so passing null is fine when bit 4 keeps
        // the old list.
        Intrinsics.checkNotNullParameter(list2, "searchResult");
        return new SearchState(z3, searchResponse2, list2, num2, str2, z4);
    }

    public final SearchResponse getItems() {
        return this.items;
    }

    /**
     * An unchecked cast that only widens the wildcard type for callers; the list object is not
     * copied.
     */
    @SuppressWarnings("unchecked")
    public final List<Parcelable> getSearchResult() {
        return (List<Parcelable>) this.searchResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchState)) {
            return false;
        }
        SearchState searchState = (SearchState) obj;
        // Intrinsics.areEqual handles nulls, so two states with null items or null message compare
        // equal.
        return this.isLoading == searchState.isLoading && Intrinsics.areEqual(this.items, searchState.items) && Intrinsics.areEqual(this.searchResult, searchState.searchResult) && Intrinsics.areEqual(this.messageId, searchState.messageId) && Intrinsics.areEqual(this.message, searchState.message) && this.failed == searchState.failed;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 and 1237, as Boolean.hashCode does, and null fields add 0. This
        // keeps hashCode consistent with equals.
        int hashCode = (((this.isLoading ? 1231 : 1237) * 31) + (this.items == null ? 0 : this.items.hashCode())) * 31;
        int hashCode2 = (((hashCode + this.searchResult.hashCode()) * 31) + (this.messageId == null ? 0 : this.messageId.hashCode())) * 31;
        String str = this.message;
        return ((hashCode2 + (str != null ? str.hashCode() : 0)) * 31) + (this.failed ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        boolean z = this.isLoading;
        SearchResponse searchResponse = this.items;
        List<? extends Parcelable> list = this.searchResult;
        Object obj = this.messageId;
        String str = this.message;
        boolean z2 = this.failed;
        return "SearchState(isLoading=" + z + ", items=" + searchResponse + ", searchResult=" + list + ", messageId=" + obj + ", message=" + str + ", failed=" + z2 + ")";
    }

    public SearchState(boolean z, SearchResponse searchResponse, List<? extends Parcelable> list, Integer num, String str, boolean z2) {
        this.isLoading = z;
        this.items = searchResponse;
        this.searchResult = list;
        this.messageId = num;
        this.message = str;
        this.failed = z2;
    }

    /**
     * The initial state is loading, with no response, an empty result list, no message, and no
     * failure.
     */
    public SearchState(int unused) {
        this(true, null, CollectionsKt.emptyList(), null, null, false);
    }
}
