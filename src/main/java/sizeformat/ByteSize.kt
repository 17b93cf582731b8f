package sizeformat

import java.util.Locale

/** A byte count as the storage screen shows it: "0 B", "512 KB", "1.5 GB" (1024 steps). */
fun Long.formatByteSize(): String {
    // Anything under 1024 is shown in whole bytes with no decimal, so 0 gives "0 B".
    if (this < 1024) return "$this B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = this / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    // Only values below 10 keep one decimal: 1536 gives "1.5 KB", 15360 gives "15 KB".
    return String.format(Locale.US, if (value < 10) "%.1f %s" else "%.0f %s", value, units[unit])
}
