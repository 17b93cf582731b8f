package app.text

/** A name part as shown: trimmed, an absent part shown as nothing. */
fun String?.sanitize(): String = this?.trim() ?: ""

/** A name part's initial for the avatar text: its first letter, upper-cased; nothing when absent. */
fun String?.normalize(): String = this?.trim()?.take(1)?.uppercase() ?: ""
