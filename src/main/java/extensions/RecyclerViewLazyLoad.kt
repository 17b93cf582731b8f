package extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore each time the list is scrolled down to its end (the next page of a paged
 * list); returns the list.
 */
fun RecyclerView.lazyLoadV2(onLoadMore: () -> Unit): RecyclerView {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls count (layout passes report dy 0); canScrollVertically(1)
            // false means the end is shown.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) onLoadMore()
        }
    })
    return this
}
