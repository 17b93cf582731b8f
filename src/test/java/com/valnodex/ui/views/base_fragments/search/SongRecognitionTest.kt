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
import android.view.View
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // The view model comes straight from the component, without a fragment around it.
        val viewModel = RepositoryComponent(app.graph.component).searchViewModelProvider.get() as SearchViewModel
        // "City of Rain" carries a 440 Hz tone in stubs/server/data/catalog.json. 16 kHz PCM, as
        // recorded: 40 ms beeps of it every 0.4 s (peaks are onsets; a steady tone has none).
        val pcm = ShortArray(16000 * 3) { i -> if (i % 6400 < 640) (12000 * sin(2 * PI * 440 * i / 16000.0)).toInt().toShort() else 0 }
        // The samples above: 16000 × 3 = 48 000 of them. A 6400-sample cycle is 0.4 s, and its
        // first 640 samples are 40 ms. A peak of 12000 stays inside a Short, so toShort does not
        // wrap.
        val events = mutableListOf<Any?>()
        // The collector starts before recognition, so events emitted while it runs are caught.
        viewModel.viewModelScope.launch { viewModel.events.collect { events.add(it) } }
        viewModel.viewModelScope.launch { viewModel.recognizeSong(FingerprintExtractor.Companion.extractPeaks(pcm)) }

        // The deadline is wall-clock time because recognition is not driven only by the main
        // looper.
        val deadline = System.currentTimeMillis() + 15_000
        while (events.none { it is Resource.Success<*> } && System.currentTimeMillis() < deadline) {
            app.idle()
            Thread.sleep(20)
        }

        // single() fails if recognition reported success more than once.
        val found = events.filterIsInstance<Resource.Success<*>>().single().data as RecognitionResult
        assertEquals("City of Rain", found.title)
        assertEquals(SearchType.Deep, viewModel.searchType)
        assertEquals(listOf("City of Rain"), viewModel.searchStateFlow.value.items!!.songEntities!!.map { it.title })
    }

    /** The search bar's listen button (close_shazam) opens the listening panel; the panel's button (mic_search) closes it. */
    @Test
    fun theSearchBarsButtonStartsListeningAndThePanelsStopsIt() {
        // The microphone permission is granted up front, so the tap below can start capturing.
        shadowOf(app.app).grantPermissions("android.permission.RECORD_AUDIO")
        val main = app.launch(MainActivity::class.java)
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_search
        app.idle()
        val search = main.navHost.childFragmentManager.primaryNavigationFragment as SearchFragment
        search.binding.closeShazam.performClick()
        // Asserted without idling: the tap starts capture synchronously.
        assertTrue(search.isCapturing)
        assertEquals(View.VISIBLE, search.binding.shazamContainer.visibility)
        search.binding.micSearch.performClick()
        assertEquals(false, search.isCapturing)
        assertEquals(View.GONE, search.binding.shazamContainer.visibility)
    }
}
