/*
 * Maps the JSON "videos" array to a list of MusicVideo.
 */
package com.valnodex.data.remote.responses.music_video

import com.google.gson.annotations.SerializedName

data class MusicVideoResponse (
    @SerializedName("videos") val videos:List<MusicVideo>

        )
