/*
 * Holds the list of today's sections plus a loading flag. copyWithItems builds a new container
 * that keeps the old flag and swaps in a new list. The no-argument constructor yields an empty
 * container with loading off.
 */
package app.model2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class TodayContainer {
    public final boolean isLoading;
    public List<TodayItem> items;

    public TodayContainer(List items, boolean isLoading){
        super();
        this.isLoading = isLoading;
        this.items = items;
    }

    /**
     * The caller's list becomes the new items as given. The source container is read only for
     * isLoading, and a null items argument is rejected before the new container is built.
     */
    public static TodayContainer copyWithItems(TodayContainer container, List<TodayItem> items) {
        boolean isLoading = container.isLoading;
        Intrinsics.checkNotNullParameter(items, "items");
        return new TodayContainer(items, isLoading);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof TodayContainer) ? false : (isLoading != ((TodayContainer) o).isLoading ? false : Intrinsics.areEqual(items, ((TodayContainer) o).items));
        }
    }

    @Override
    public final int hashCode() {
        // Calls items.hashCode() directly, so items must be non-null whenever hashCode runs.
        return Boolean.hashCode(isLoading) * 31 + items.hashCode();
    }

    @Override
    public final String toString() {
        List currentItems = items;
        return (new StringBuilder()).append("TodayContainer(isLoading=").append(isLoading).append(", items=").append(currentItems).append(")").toString();
    }

    public TodayContainer() {
        // The int passed here has no effect on the result; see the one-argument constructor.
        this(3);
    }

    public TodayContainer(int mask) {
        // Starts with an empty list and loading off, whatever mask is passed.
        this(CollectionsKt.emptyList(), false);
    }
}
