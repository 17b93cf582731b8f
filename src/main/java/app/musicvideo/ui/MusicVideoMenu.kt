package app.musicvideo.ui

import androidx.lifecycle.viewModelScope
import app.playback.events.PlayerAction
import app.mainactivity.onVideoFileMenuItem
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The video menu's rows on the music videos screen: the work of VideoMenuActionHandler
 * (src/pending/java), which needs pieces that exist nowhere; share, move, copy
 * and report are done as on every screen (onVideoFileMenuItem).
 */
internal fun MusicVideoFragment.onVideoMenuItem(video: MusicVideoEntity, it: SongOptionsSheet.VideoMenuItem) {
    val viewModel = musicVideoViewModel
    when (it) {
        SongOptionsSheet.VideoMenuItem.DeleteFile -> {
            videosAdapter.updateDownloadState(video.videoId, null, false)
            val videoPath = video.videoPath
            if (!videoPath.isNullOrEmpty()) sharedViewModel.emitEvent(PlayerAction.OnSetCaption(videoPath))
            // LinkRepository (the handler's coroutine) exists nowhere: the file goes as the search screen's does.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.downloadRepository.onDeleteVideoFile(video) }
        }
        SongOptionsSheet.VideoMenuItem.GoToArtist -> onVideoSaved(video.artistId, video.artistName, video.photo)
        SongOptionsSheet.VideoMenuItem.AddToLibrary -> viewModel.viewModelScope.launch(Dispatchers.IO) { AddToLibraryAction(viewModel, video).run() }
        SongOptionsSheet.VideoMenuItem.DeleteFromLibrary -> viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteFromLibraryAction(viewModel, video).run() }
        else -> sharedViewModel.onVideoFileMenuItem(requireContext(), video, it)
    }
}
