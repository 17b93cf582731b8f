/*
 * Snapshot of the Today screen's UI state. It holds loading flags, the loaded items container, an
 * error message as a resource id or as text, and cache flags. All fields are final except
 * itemsHandled, which can be changed in place. The no-argument constructor gives a loading state
 * with no items and itemsHandled true. copy builds a new state from an old one under a bit mask,
 * and equals, hashCode and toString cover all nine fields.
 */
package today;

import app.model2.TodayContainer;

import kotlin.jvm.internal.Intrinsics;

public final class TodayState {
    public final boolean cacheIsEmpty;
    public final boolean failed;
    public final boolean isLoading;
    public final boolean isShowingCache;
    /**
     * Nullable. The default state leaves it null, and equals treats null and FALSE as different.
     */
    public final Boolean isNewTypeLoading;
    public final String message;
    public final TodayContainer items;
    /**
     * Not final, so it can change after construction. equals and hashCode read it, so changing it
     * changes the state's equality and hash.
     */
    public boolean itemsHandled;
    /**
     * Nullable resource id kept next to the free-text message; either may be null.
     */
    public final Integer messageId;

    public TodayState(boolean isLoading, Boolean isNewTypeLoading, TodayContainer items, boolean itemsHandled, Integer messageId, String message, boolean failed, boolean cacheIsEmpty, boolean isShowingCache) {
        this.isLoading = isLoading;
        this.isNewTypeLoading = isNewTypeLoading;
        this.items = items;
        this.itemsHandled = itemsHandled;
        this.messageId = messageId;
        this.message = message;
        this.failed = failed;
        this.cacheIsEmpty = cacheIsEmpty;
        this.isShowingCache = isShowingCache;
    }

    public TodayState(int mask) {

        // Default: loading, no items, no message, itemsHandled true, and the remaining flags
        // false.
        this(true, null, null, true, null, null, false, false, false);
    }

    public TodayState() {
        this(0);
    }

    // Copies the state; a set bit in mask keeps the old value of that field.
    // isLoading is always kept and itemsHandled is reset unless bit 8 is set.
    public static TodayState copy(TodayState state, Boolean isNewTypeLoading, TodayContainer items, Integer messageId, String message, boolean failed, boolean cacheIsEmpty, boolean isShowingCache, int mask) {
        // Example: mask 12 (4 | 8) keeps items and itemsHandled from state and takes every other
        // field except isLoading from the arguments. Mask 0 takes all arguments and sets
        // itemsHandled to false.
        boolean loading = state.isLoading;
        Boolean newTypeLoading = (mask & 2) != 0 ? state.isNewTypeLoading : isNewTypeLoading;
        TodayContainer container = (mask & 4) != 0 ? state.items : items;
        boolean handled = (mask & 8) != 0 ? state.itemsHandled : false;
        Integer id = (mask & 0x10) != 0 ? state.messageId : messageId;
        String text = (mask & 0x20) != 0 ? state.message : message;
        boolean hasFailed = (mask & 0x40) != 0 ? state.failed : failed;
        boolean emptyCache = (mask & 0x80) != 0 ? state.cacheIsEmpty : cacheIsEmpty;
        boolean showingCache = (mask & 0x100) != 0 ? state.isShowingCache : isShowingCache;
        return new TodayState(loading, newTypeLoading, container, handled, id, text, hasFailed, emptyCache, showingCache);
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TodayState)) {
            return false;
        }

        TodayState todayState = (TodayState) obj;
        // Compares fields in constructor order. Nullable fields use areEqual, so two nulls count
        // as equal.
        return this.isLoading == todayState.isLoading && Intrinsics.areEqual(this.isNewTypeLoading, todayState.isNewTypeLoading) && Intrinsics.areEqual(this.items, todayState.items) && this.itemsHandled == todayState.itemsHandled && Intrinsics.areEqual(this.messageId, todayState.messageId) && Intrinsics.areEqual(this.message, todayState.message) && this.failed == todayState.failed && this.cacheIsEmpty == todayState.cacheIsEmpty && this.isShowingCache == todayState.isShowingCache;
    }

    @Override
    public final int hashCode() {

        // Uses the usual chain of multiplying by 31, in constructor order, with null fields adding
        // 0. Boolean.hashCode gives 1231 for true and 1237 for false, so a loading state starts
        // with 1231 * 31 = 38161.
        int loadingHash = Boolean.hashCode(this.isLoading) * 31;
        Boolean newTypeLoading = this.isNewTypeLoading;
        int withNewType = (loadingHash + (newTypeLoading == null ? 0 : newTypeLoading.hashCode())) * 31;
        TodayContainer todayContainer = this.items;

        int withItemsHandled = (Boolean.hashCode(this.itemsHandled) + ((withNewType + (todayContainer == null ? 0 : todayContainer.hashCode())) * 31)) * 31;
        Integer id = this.messageId;

        int withMessageId = (withItemsHandled + (id == null ? 0 : id.hashCode())) * 31;
        String text = this.message;

        return Boolean.hashCode(this.isShowingCache) + ((Boolean.hashCode(this.cacheIsEmpty) + ((Boolean.hashCode(this.failed) + ((withMessageId + (text != null ? text.hashCode() : 0)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {

        // Prints the fields in constructor order. The default state prints
        // TodayState(isLoading=true, isNewTypeLoading=null, items=null, itemsHandled=true,
        // messageId=null, message=null, failed=false, cacheIsEmpty=false, isShowingCache=false).
        boolean handled = this.itemsHandled;
        StringBuilder sb = new StringBuilder("TodayState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isNewTypeLoading=");
        sb.append(this.isNewTypeLoading);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", itemsHandled=");
        sb.append(handled);
        sb.append(", messageId=");
        sb.append(this.messageId);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", failed=");
        sb.append(this.failed);
        sb.append(", cacheIsEmpty=");
        sb.append(this.cacheIsEmpty);
        sb.append(", isShowingCache=");
        sb.append(this.isShowingCache);
        sb.append(")");
        return sb.toString();
    }
}
