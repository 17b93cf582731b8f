package app.sequence

/**
 * Sequence whose first item comes from [seed] and each later item from [next] applied
 * to the previous one; it ends at the first null.
 */
fun <T : Any> GeneratorSequence(seed: () -> T?, next: (T) -> T?): Sequence<T> = object : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var state = -2 // -2: seed not read yet, -1: next item needed, 0: done, 1: item ready
        private var current: T? = null

        private fun computeNext() {
            // seed runs once, lazily, on the first hasNext or next call.
            val item = if (state == -2) seed() else next(current!!)
            current = item
            state = if (item == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = current as T
            // Marking the item consumed lets the next call build on current, so repeated hasNext
            // calls never advance twice.
            state = -1
            return result
        }
    }
}
