package com.valnodex.ui.views.base_fragments.music_videos

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import app.musicvideo.ui.VideoMenuActionHandler
import app.ui.listeners2.SongOptionsSheet

// MusicVideoFragment's video options member (the row's more button, through onVideoUpdated); the
// sheet's rows go to VideoMenuActionHandler.
    fun MusicVideoFragment.onVideoOptionsClicked(item: MusicVideoEntity) {
        val font = appFonts.getBoldFont(appPreference.isFarsi)
        // The sheet goes on childFragmentManager, tying it to this fragment. Its font is the bold
        // face for the language setting.
        SongOptionsSheet(item, font, VideoMenuActionHandler(item, this)).show(childFragmentManager)
    }
