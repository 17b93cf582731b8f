package com.valnodex.ui.views.base_fragments.music_videos

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import app.musicvideo.ui.VideoMenuActionHandler
import app.ui.listeners2.SongOptionsSheet

// MusicVideoFragment's video options member, waiting for the video options sheet (SongOptionsSheet,
// written nowhere yet) and VideoMenuActionHandler; it overrides nothing, so it joins the fragment
// (as a member again) when the sheet lands.
    fun MusicVideoFragment.onVideoOptionsClicked(item: MusicVideoEntity) {
        val font = appFonts.getBoldFont(appPreference.isFarsi)
        SongOptionsSheet(item, font, VideoMenuActionHandler(item, this)).show(childFragmentManager)
    }
