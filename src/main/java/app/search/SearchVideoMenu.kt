package app.search

import androidx.lifecycle.viewModelScope
import app.playback.events.PlayerAction
import app.mainactivity.onVideoFileMenuItem
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.base_fragments.search.SearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The video menu's rows for a video of the search list: the work of VideoMenuActionHandler
 * (src/pending/java), which needs pieces that exist nowhere; share, move, copy
 * and report are done as on every screen (onVideoFileMenuItem). The list's adapter hears
 * of a deleted file through the download repository's video listeners.
 */
internal fun SearchFragment.onVideoMenuItem(video: MusicVideoEntity, it: SongOptionsSheet.VideoMenuItem, listener: SearchVideoListener) {
    when (it) {
        SongOptionsSheet.VideoMenuItem.DeleteFile -> {
            val videoPath = video.videoPath
            if (!videoPath.isNullOrEmpty()) shazamViewModel.emitEvent(PlayerAction.OnSetCaption(videoPath))
            scope.launch(Dispatchers.IO) { saveVideo(video) }
        }
        SongOptionsSheet.VideoMenuItem.GoToArtist -> listener.onVideoSaved(video.artistId, video.artistName, video.photo)
        SongOptionsSheet.VideoMenuItem.AddToLibrary -> searchViewModel.viewModelScope.launch { searchViewModel.addVideoToLibrary(video) }
        SongOptionsSheet.VideoMenuItem.DeleteFromLibrary -> searchViewModel.viewModelScope.launch { searchViewModel.deleteVideoFromLibrary(video) }
        else -> shazamViewModel.onVideoFileMenuItem(requireContext(), video, it)
    }
}
