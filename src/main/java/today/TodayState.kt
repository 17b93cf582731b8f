/*
 * Holds one snapshot of the Today screen's UI; itemsHandled and isNewTypeLoading are var, so they
 * can change without emitting a new state.
 */
package today

import app.model2.TodayContainer

data class TodayState(
    val isLoading: Boolean? = null,
    var isNewTypeLoading: Boolean? = null,
    val items: TodayContainer? = null,
    var itemsHandled: Boolean = false,
    val messageId: Int? = null,
    val message: String? = null,
    val failed: Boolean = false,
    val cacheIsEmpty: Boolean = false,
    val isShowingCache: Boolean = false,
)
