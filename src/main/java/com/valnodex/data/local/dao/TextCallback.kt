package com.valnodex.data.local.dao

/** Takes the text a dialog's row picked (the lyrics dialog's copy rows, app.dialog.LyricsFragment). */
fun interface TextCallback {
    /**
     * operator lets callers write callback(text).
     */
    operator fun invoke(text: String)
}
