package app.search2

import androidx.lifecycle.viewModelScope
import app.playback.events.PlayerAction
import app.search.addVideoToLibrary
import app.search.deleteVideoFromLibrary
import app.mainactivity.onVideoFileMenuItem
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The video menu's rows for one video of the search videos section: the work of
 * MusicVideoActionHandler (src/pending/java), which needs pieces that exist nowhere; share, move, copy
 * and report are done as on every screen (onVideoFileMenuItem).
 */
internal fun SearchObsaLinComponent.onVideoMenuItem(video: MusicVideoEntity, it: SongOptionsSheet.VideoMenuItem) {
    when (it) {
        SongOptionsSheet.VideoMenuItem.DeleteFile -> {
            videosAdapter.updateDownloadState(video.videoId, null, false)
            val videoPath = video.videoPath
            if (!videoPath.isNullOrEmpty()) mainViewModel.emitEvent(PlayerAction.OnSetCaption(videoPath))
            scope.launch(Dispatchers.IO) { viewModel.downloadRepository.onDeleteVideoFile(video) }
        }
        SongOptionsSheet.VideoMenuItem.GoToArtist -> onVideoSaved(video.artistId, video.artistName, video.photo)
        SongOptionsSheet.VideoMenuItem.AddToLibrary -> viewModel.viewModelScope.launch { viewModel.addVideoToLibrary(video) }
        SongOptionsSheet.VideoMenuItem.DeleteFromLibrary -> viewModel.viewModelScope.launch { viewModel.deleteVideoFromLibrary(video) }
        else -> mainViewModel.onVideoFileMenuItem(context, video, it)
    }
}
