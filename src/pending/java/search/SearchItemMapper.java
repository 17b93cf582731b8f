/*
 * Wraps SearchResponseItem.mapItem as a Kotlin Function1, so it can be passed wherever a function
 * of one argument is expected.
 */
package search;

import com.valnodex.data.remote.responses.SearchResponseItem;

import kotlin.jvm.functions.Function1;

public final class SearchItemMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SearchResponseItem.mapItem(obj);
    }
}
