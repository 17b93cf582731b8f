package app.regex

/**
 * A [Sequence] of the ranges of [input] that lie between the matches found by [finder].
 *
 * @param input Where the matches will be searched
 */
class MatchSequence(
    private val input: CharSequence,
    // Returns the start index and length of the next match searched from the given index, or null
    private val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextRange: IntRange? = null
        // State is cached so repeated hasNext() calls do not run the finder again; next() resets
        // it to -1 to force one fresh search.
        var state: Int = -1 // -1: Unknown, 1:HasNext, 0: Done.
        var nextStart: Int = 0.coerceIn(0, input.length)
        var nextSearchIndex: Int = nextStart

        private fun calculateNext() {
            // A negative search index marks that the trailing range after the last match was
            // already produced, so iteration ends.
            if (nextSearchIndex < 0) {
                state = 0
                nextRange = null
                return
            }
            // Reached only after an empty match at the very end, where the bumped search index
            // passes the input length; the remaining empty tail is still emitted.
            if (nextSearchIndex > input.length) {
                nextRange = nextStart..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match: Pair<Int, Int>? = finder(input, nextSearchIndex)
                if (match == null) {
                    nextRange = nextStart..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // Text before the match; with input "a,b" and a match (1, 1) this gives 0..0,
                    // and the next start becomes 2.
                    nextRange = nextStart until index
                    nextStart = index + length
                    // An empty match would be found again at the same index forever, so the search
                    // moves one character past it while the next range still starts at the match
                    // end.
                    nextSearchIndex = nextStart + (if (length == 0) 1 else 0)
                }
            }
            state = 1
        }

        override fun next(): IntRange {
            if (state == -1)
                calculateNext()

            if (state == 0)
                throw NoSuchElementException()
            // State 1 is only set after calculateNext stores a non-null range, so this cast holds.
            val result = nextRange as IntRange
            nextRange = null
            state = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calculateNext()
            return state == 1
        }
    }
}
