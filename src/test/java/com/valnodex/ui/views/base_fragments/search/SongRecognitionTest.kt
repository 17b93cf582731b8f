package com.valnodex.ui.views.base_fragments.search

import androidx.lifecycle.viewModelScope
import app.component.RepositoryComponent
import app.repository.TestApp
import app.search.SearchViewModel
import app.search.recognizeSong
import audio.fingerprint.FingerprintExtractor
import audio.fingerprint.RecognitionResult
import com.valnodex.BaseApplication
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.launch
import model.SearchType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.PI
import kotlin.math.sin

/**
 * Song recognition, the search screen's microphone: three seconds of a song's tone are turned into
 * peaks and a signature, the stand-in names the song, and the search view model shows it as a deep
 * search for its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SongRecognitionTest {
    @get:Rule val app = TestApp()

    @Test
    fun aSongsToneIsRecognisedAndLookedUp() {
        val viewModel = RepositoryComponent(app.graph.component).searchViewModelProvider.get() as SearchViewModel
        // "City of Rain" carries a 440 Hz tone in stubs/server/data/catalog.json. 16 kHz PCM, as
        // recorded: 40 ms beeps of it every 0.4 s (peaks are onsets; a steady tone has none).
        val pcm = ShortArray(16000 * 3) { i -> if (i % 6400 < 640) (12000 * sin(2 * PI * 440 * i / 16000.0)).toInt().toShort() else 0 }
        val events = mutableListOf<Any?>()
        viewModel.viewModelScope.launch { viewModel.events.collect { events.add(it) } }
        viewModel.viewModelScope.launch { viewModel.recognizeSong(FingerprintExtractor.Companion.extractPeaks(pcm)) }

        val deadline = System.currentTimeMillis() + 15_000
        while (events.none { it is Resource.Success<*> } && System.currentTimeMillis() < deadline) {
            app.idle()
            Thread.sleep(20)
        }

        val found = events.filterIsInstance<Resource.Success<*>>().single().data as RecognitionResult
        assertEquals("City of Rain", found.title)
        assertEquals(SearchType.Deep, viewModel.searchType)
        assertEquals(listOf("City of Rain"), viewModel.searchStateFlow.value.items!!.songEntities!!.map { it.title })
    }
}
