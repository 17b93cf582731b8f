/*
 * Places a WormDotsIndicator's worm as the pager scrolls. The scroll position becomes a fractional
 * index, the dots on either side of it give a left x and a width, and both values are handed to
 * the indicator. lastLeftIndex and lastRightIndex keep the last pair that passed the bounds check.
 */
package dots.indicator

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import android.view.ViewGroup

class WormPageScrollListener(
    private val indicator: WormDotsIndicator
) {

    private var lastLeftIndex: Int = -1
    private var lastRightIndex: Int = -1

    fun updateDotsForScroll(positionOffset: Float, position: Int) {
        // For example, position 2 with positionOffset 0.25 gives 2.25, so leftIndex is 2,
        // rightIndex is 3 and offset is 0.25.
        var totalOffset = position + positionOffset
        val lastIndex = (indicator.k.size - 1).toFloat()

        // With five entries in k, lastIndex is 4, and an exact 4.0 becomes 3.9999, which gives the
        // pair 3 and 4.
        if (totalOffset == lastIndex) {
            // Stay just below the last index so that the right dot still exists
            totalOffset = lastIndex - 0.0001f
        }

        val leftIndex = totalOffset.toInt()
        val rightIndex = leftIndex + 1

        if (rightIndex.toFloat() <= lastIndex && leftIndex >= 0) {
            val toIndex = if (rightIndex == -1) leftIndex else rightIndex
            val offset = totalOffset % 1
            val dotSize = indicator.dotsSize

            var leftX = (indicator.k[leftIndex].parent as ViewGroup).left.toFloat()
            val rightX = (indicator.k[toIndex].parent as ViewGroup).left.toFloat()
            val fullLength = rightX - leftX
            var rightWidth: Float = dotSize

            // Below 0.1 the width is one dot. From 0.1 to 0.9 it spans both dots, so dotSize 16
            // with 40 between dots gives 56. Above 0.9 it starts at the right dot with one dot
            // width.
            when (offset) {
                in 0f..0.1f -> {
                    rightWidth = dotSize
                }
                in 0.1f..0.9f -> {
                    rightWidth = dotSize + fullLength
                }
                else -> {
                    leftX = rightX
                }
            }

            indicator.x?.e(leftX)
            indicator.y?.e(rightWidth)

            if (lastLeftIndex != -1) {
                // getting out of left page
                if (leftIndex > lastLeftIndex) {
                    (lastLeftIndex until leftIndex).forEach { }
                }

                // getting out of right page
                if (rightIndex < lastRightIndex) {
                    (leftIndex + 2..lastRightIndex).forEach { }
                }

            }
            lastLeftIndex = leftIndex
            lastRightIndex = rightIndex
        }
    }
}
