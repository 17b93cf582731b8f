/*
 * Read-only download record holding a song id, whether it is downloaded, and its path.
 */
package com.valnodex.database.models

data class SongSimpleDownloadInfo constructor(val songId: String, val isDownloaded: Boolean, val path: String) {
}
