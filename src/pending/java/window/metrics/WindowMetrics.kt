/*
 * Pairs window bounds with a density as a value. Equality needs both fields to match and the other
 * object to have exactly this runtime class, so a subclass instance never equals one of this
 * class.
 */
package window.metrics

import window.bounds.WindowBounds

class WindowMetrics(
    private val _bounds: WindowBounds,
    private val density: Float
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != WindowMetrics::class.java) return false

        other as WindowMetrics

        if (_bounds != other._bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        // Combines both fields with the usual multiplier of 31, so objects that are equal share a
        // hash.
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String = "WindowMetrics(_bounds=$_bounds, density=$density)"
}
