package com.valnodex.data.remote.responses.music_video

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import java.util.ArrayList
import model.Country

/**
 * Holds paged music videos for one Country; defaults give an empty list at page 0, not yet
 * fetched, for Iran.
 */
data class MusicVideoContainer(
    var homeType: Country = Country.Iran,
    var isFetchedForFirstTime: Boolean = false,
    val obsaLin: ArrayList<MusicVideoEntity> = arrayListOf(),
    var pageNumber: Int = 0
)
