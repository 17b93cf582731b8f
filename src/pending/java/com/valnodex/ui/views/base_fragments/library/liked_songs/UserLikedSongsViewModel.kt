/*
 * Loads liked songs from the local database, passes them through the shared song filter and
 * publishes the result in a read-only state flow that the UI collects.
 */
package com.valnodex.ui.views.base_fragments.library.liked_songs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rd.AppPreference
import ta.DownloadRepository
import ta.SongRepository
import tc.LikedSongsState
import xa.SongUseCases
import xd.exceptionHandler

class UserLikedSongsViewModel(
    val appDatabase: AppDatabase,
    val songRepository: SongRepository,
    val downloadRepository: DownloadRepository,
    private val appPreference: AppPreference,
    val songUseCases: SongUseCases
) : ViewModel() {

    private val uiState = MutableStateFlow(LikedSongsState(true, null, null, null))
    val uiStateFlow = uiState.asStateFlow()
    var selectedIndex = -1


    suspend fun loadLikedSongs() {
        // Each stored liked-song row is converted with toSong, the flag false goes to filterSongs
        // unchanged, and the filtered result is copied with toList before it goes into state.
        val songs = songUseCases.filterSongs.execute(
            appDatabase.likedSongsDao().getLikedSongs().map { it.toSong() }, false).toList()
        uiState.update { it.copy(isLoading = false, songs = songs) }
    }

    fun refresh() {
        // Runs the query on the IO dispatcher, and failures inside loadLikedSongs go to
        // exceptionHandler instead of the scope's default handling.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loadLikedSongs()
        }
    }

}
