/*
 * Maps a JSON object holding an int error code, a nullable message and a link.
 */
package com.valnodex.data.remote.responses.music_video

import com.google.gson.annotations.SerializedName

data class MusicVideoUrl(
    @SerializedName("error") var error: Int,
    @SerializedName("msg") var msg: String?,
    @SerializedName("link") var link:String,
)
