/*
 * Runs the playlist add inside a flow and reports each pair it emits as an error event on the
 * library screen.
 */
package app.mylibrary

import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.flow
import app.playlist2.AddSongToPlaylistCoroutine

internal suspend fun addSongsToPlaylistJob(
    viewModel: MyLibraryViewModel,
    playlistId:String,
    songs:List<Song>,
){
    val usecase = viewModel.playlistUseCases.addSongToPlaylist
    flow {
        AddSongToPlaylistCoroutine(songs, playlistId, usecase)(this)
    }.collect { dataOrException->
        viewModel.fireEvent(MyLibraryEvent.ErrorState(text=dataOrException.second, code = dataOrException.first))
    }
}
