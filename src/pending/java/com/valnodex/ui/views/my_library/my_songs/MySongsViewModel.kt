/*
 * Builds the library screen's song list. refresh writes library songs and status into a shared
 * SongsUiState flow. Each database emission then recomputes a filtered, sorted list from that
 * state and three stored preferences. The list reflects whatever the state holds when the database
 * emits.
 */
package com.valnodex.ui.views.my_library.my_songs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
import dagger.hilt.android.lifecycle.HiltViewModel
import mappers.toSongList
import mysongs.SongsUiState
import network.NetworkHelper
import network.coroutineExceptionHandler
import preferences.AppPreference
import repository.DownloadRepository
import repository.SongRepository
import sorting.SongsShowType
import sorting.SongsSortOrder
import sorting.SongsSortType
import usecases.SongUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.util.Collections
import javax.inject.Inject

@HiltViewModel
class MySongsViewModel @Inject constructor(
	private val appDatabase: AppDatabase,
	private val downloadRepository: DownloadRepository,
	private val songRepository: SongRepository,
	private val songUseCases: SongUseCases,
	private val appPreference: AppPreference,
	private val networkHelper: NetworkHelper,
) : ViewModel() {

	val uiState = MutableStateFlow(SongsUiState(true, ArrayList(), ArrayList(), null, null, null))

	val uiStateFlow = uiState.asStateFlow()

	/**
	 * flowOn moves only the database query onto IO, and the map runs in the collector's context.
	 * The emitted rows go unused, so each emission only triggers a recomputation from the current
	 * state.
	 */
	val librarySongsFlow = appDatabase.songDao()
		.getLibrarySongsFlow()
		.flowOn(Dispatchers.IO)
		.map {
			filterAndSortSongs()
		}

	private suspend fun updateEmptyState() {
		val hasSongs = appDatabase.songDao().getLibrarySongsCount() != 0
		// isEmpty follows the current library count.
		uiState.update {
			it.copy(isEmpty = hasSongs.not())
		}
	}

	private suspend fun loadLibrarySongs() {
		val librarySongs = songRepository.getLibrarySongs()
		// Returning early leaves the songs from an earlier refresh in place.
		if (librarySongs.isEmpty()) return
		val songs = songUseCases.syncSongs(librarySongs, forceInsert = true)
		// A new list is placed in a new state object, which is emitted.
		uiState.update { it.copy(songs = ArrayList(songs)) }
	}

	private suspend fun checkSongStatus() {
		val status = songRepository.checkSongStatus()
		// isEmpty is nullable, so only an explicit true marks the screen empty. This overrides the
		// count-based value set earlier in refresh and is never reset to false here.
		if (status.isEmpty == true) {
			uiState.update { it.copy(isEmpty = true) }
		}
		// A null isLoading is read as false.
		uiState.update { it.copy(isLoading = status.isLoading == true) }
	}

	private suspend fun filterAndSortSongs(): List<Song> = with(uiState.value) {
		val sourceSongs = mutableListOf<Song>()
		// first throws NoSuchElementException when the stored string matches no entry's value. The
		// preference must therefore hold one of the enum values.
		val showType = SongsShowType.entries.first {
			appPreference.getString(
				"user_songs_show_type",
				"songs"
			) == it.value
		}
		// Source lists are picked by the show type's position in its enum
		when (showType.ordinal) {
			0 -> {
				sourceSongs.addAll(songs)
				sourceSongs.addAll(uiState.value.downloadedSongs)
				val seen = mutableSetOf<String>()
				sourceSongs.filter { seen.add(it.songId) }
			}

			1 -> {
				val downloads = downloadRepository.getDownloadedSongs().toSongList()
				sourceSongs.addAll(
					uiState.value.downloadedSongs.filter {
						it.isDownloaded
					}
				)
				sourceSongs.addAll(downloads)
			}

			2 -> {
				sourceSongs.addAll(uiState.value.downloadedSongs)
			}

			3 -> {
				sourceSongs.addAll(
					uiState.value.downloadedSongs.filter {
						it.isDownloaded
					}
				)
			}
		}
		// sortBy is stable, so songs with equal keys keep their collected order. Ordinal 0 runs no
		// sort.
		val sortType = SongsSortType.entries.first {
			appPreference.getString(
				"user_songs_sort_type",
				"recently_added"
			) == it.value
		}
		// The first sort type keeps the order in which the songs were collected
		when (sortType.ordinal) {
			1 -> {
				if (sourceSongs.size > 1) {
					sourceSongs.sortBy { it.title }
				}
			}

			2 -> {
				if (sourceSongs.size > 1) {
					sourceSongs.sortBy { it.artist }
				}
			}

			3 -> {
				if (sourceSongs.size > 1) {
					sourceSongs.sortBy { it.album }
				}
			}

			4 -> {
				if (sourceSongs.size > 1) {
					sourceSongs.sortBy { it.duration }
				}
			}
		}
		// Remove duplicates based on songId
		val seen = mutableSetOf<String>()
		// This keeps the first song of each songId in sorted order, e.g. [A(id 7), B(id 7), C(id
		// 9)] becomes [A, C].
		val filteredSongs = sourceSongs.filter { song ->
			seen.add(song.songId)
		}
		val sortOrder = SongsSortOrder.entries.first {
			appPreference.getString(
				"user_songs_sort_order",
				"desc"
			) == it.value
		}
		// Reversing the ascending result gives descending order, e.g. titles [A, B, C] become [C,
		// B, A].
		if (sortOrder == SongsSortOrder.Descending && filteredSongs.isNotEmpty()) {
			Collections.reverse(filteredSongs)
		}
		filteredSongs
	}

	fun refresh() {
		// The steps run in order in one coroutine, so checkSongStatus can override the empty flag
		// that updateEmptyState set.
		viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
			updateEmptyState()
			loadLibrarySongs()
			checkSongStatus()
		}
	}
}
