package com.valnodex.data.remote.responses

/**
 * The nested details of a search result; which fields are set depends on the result's type.
 * artists holds either one string or a list.
 */
data class SearchItemDetail(
    val artists: Any? = null,
    val artist: Ref? = null,
    val album: Ref? = null,
    val albumTitle: String? = null,
    val duration: Double? = null,
    val explicit: Boolean? = null,
    val releaseDate: String? = null,
) {
    /**
     * Both fields are optional, so a reference may carry only an id or only a name.
     */
    data class Ref(val id: String? = null, val name: String? = null)
}
