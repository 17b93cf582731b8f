/*
 * Tests the Library tab's pages under Robolectric. setUp follows ar1 and ar3 on the server,
 * creates the playlist "Road Trip" with s1, and adds video v1 to the library. openLibrary launches
 * MainActivity, selects Library from the bottom bar and returns the LibraryFragment. Each page
 * test selects a tab by index (1 albums, 2 artists, 3 songs, 4 videos, with playlists shown
 * without selecting), polls the page's adapter until it reaches the seeded count, and some click a
 * row to check where it goes. Two tests build UserArtistsViewModel directly to check sorting from
 * stored preferences and search over Room's artist table.
 */
package ui.library

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.valnodex.BaseApplication
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.library.artists.UserArtistsFragment
import ui.library.artists.UserArtistsViewModel
import com.valnodex.data.local.models.artist.Artist
import app.library.playlist.UserPlaylistsFragment
import app.repository.TestApp
import app.repository.createPlaylist
import com.valnodex.data.remote.requests.CreatePlaylistRequest

/**
 * The Library tab's artists, playlists and music videos pages in MainActivity, their view models from the DI
 * graph: each page syncs the account's library from the server's stand-in as it resumes and lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LibraryPagesTest {
    @get:Rule val testApp = TestApp()

    @Before
    fun setUp() {
        testApp.onServerOnly {
            val artistApi = component.artistRepositoryProvider.get().artistApi
            // Two artist ids are passed here, matching the count of 2 the artists page waits for.
            artistApi.followOrUnFollowArtist("ar1")
            artistApi.followOrUnFollowArtist("ar3")
            component.playlistRepositoryImplProvider.get().createPlaylist(CreatePlaylistRequest("Road Trip", listOf("s1")))
            // v1 is the one video the videos page later expects to list.
            videoRepository.toggleVideoInLibrary("v1")
        }
    }

    /** Reached as the app reaches it: the bottom bar's Library item (then the page's tab). */
    private fun openLibrary(): Pair<MainActivity, LibraryFragment> {
        val main = testApp.launch(MainActivity::class.java)
        testApp.idle()
        main.binding.bottomNavigation!!.selectedItemId = com.valnodex.R.id.main_nav_library
        testApp.idle()
        val host = main.supportFragmentManager.findFragmentById(com.valnodex.R.id.content_view) as NavHostFragment
        // The primary navigation fragment of the nav host is the Library destination just
        // selected.
        val library = host.childFragmentManager.primaryNavigationFragment as LibraryFragment
        testApp.idle()
        return main to library
    }

    @Test
    fun artistsPageListsTheFollowedArtists() {
        val (main, library) = openLibrary()

        // Tab index 2 is the artists page.
        library.binding.libraryTabLayout.getTabAt(2)!!.select()
        val artistsPage = { library.childFragmentManager.fragments.filterIsInstance<UserArtistsFragment>().firstOrNull() }
        testApp.idleUntil { artistsPage()?.userArtistsAdapter?.itemCount == 2 }
        assertEquals(setOf("Lina Marlow", "Dara Kesh"), artistsPage()!!.userArtistsAdapter.artists.map { it.name }.toSet())

        // A row opens the artist's detail.
        val list = artistsPage()!!.binding.userArtistsRecyclerView
        // Measuring and laying out lets the RecyclerView bind holders so the first row can be
        // clicked.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        testApp.idle()
        assertEquals(com.valnodex.R.id.artistDetailFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun playlistsPageListsTheUserPlaylists() {
        val (main, library) = openLibrary()

        // The playlists page is the library's first tab.
        val playlistsPage = { library.childFragmentManager.fragments.filterIsInstance<UserPlaylistsFragment>().firstOrNull() }
        // A count of 1 is the single playlist created in setUp.
        testApp.idleUntil { playlistsPage()?.userPlaylistsAdapter?.itemCount == 1 }
        assertEquals(listOf("Road Trip"), playlistsPage()!!.userPlaylistsAdapter.playlists.map { it.title })

        // The playlist's row (after the new-playlist and liked-songs headers) opens its detail.
        val list = playlistsPage()!!.binding.userPlaylistsRecyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // Positions 0 and 1 are the two header rows, so the created playlist is at position 2.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        testApp.idle()
        assertEquals(com.valnodex.R.id.playlistDetailFragment, main.navController.currentDestination!!.id)
    }

    /** The account has no songs and no albums: once synced, their pages drop the loading placeholder, the songs page for its "no songs" note. */
    @Test
    fun emptySongsAndAlbumsPagesEndTheirLoading() {
        val (_, library) = openLibrary()
        // Tab index 1 is the albums page; its shimmer placeholder is hidden once the empty sync
        // ends.
        library.binding.libraryTabLayout.getTabAt(1)!!.select()
        testApp.idle()
        val albumsPage = library.childFragmentManager.fragments.filterIsInstance<app.albums.UserAlbumsFragment>().single()
        testApp.idleUntil { albumsPage.binding.shimmerLayout.visibility == View.GONE }
        library.binding.libraryTabLayout.getTabAt(3)!!.select()
        testApp.idle()
        val songsPage = library.childFragmentManager.fragments.filterIsInstance<ui.library.songs.LibrarySongsFragment>().single()
        // The songs page shows its empty note once synced, since the account has no songs.
        testApp.idleUntil { songsPage.binding.noSongFounded.visibility == View.VISIBLE }
        assertEquals(View.GONE, songsPage.binding.shimmerLayout.visibility)
        assertEquals(View.VISIBLE, songsPage.binding.noSongFounded.visibility)
        // The albums page is checked again after switching tabs to confirm its placeholder stayed
        // hidden.
        assertEquals(View.GONE, albumsPage.binding.shimmerLayout.visibility)
    }

    @Test
    fun artistsSortedAlphabeticallyDescendingWhenTheSheetSavedIt() = runBlocking {
        // The values the sort sheet (FilterDialogFragment) stores.
        testApp.graph.preference.prefs.edit().putString("user_artist_sort_type", "alphabetically").putString("user_artist_sort_order", "desc").commit()
        // The view model is built from the graph's dependencies rather than through a fragment, so
        // sortTheList can be called directly.
        val viewModel = UserArtistsViewModel(testApp.graph.component.artistRepositoryProvider.get(), testApp.graph.preference, testApp.graph.database,
            testApp.graph.networkHelper, testApp.graph.component.artistUseCasesProvider.get())
        // The names are given in an order that is neither ascending nor descending, so the sort
        // has to move them.
        val artists = listOf("Dara Kesh", "Lina Marlow", "Arin Vale").mapIndexed { i, name -> Artist("a$i", name, "", "", true) }
        // Descending by name orders the first letters L, D, A, which is the reverse of
        // alphabetical order.
        assertEquals(listOf("Lina Marlow", "Dara Kesh", "Arin Vale"), viewModel.sortTheList(artists).map { it.name })
    }

    @Test
    fun artistsSearchFindsANameTypedWithItsCapital() {
        val viewModel = UserArtistsViewModel(testApp.graph.component.artistRepositoryProvider.get(), testApp.graph.preference, testApp.graph.database,
            testApp.graph.networkHelper, testApp.graph.component.artistUseCasesProvider.get())
        // Only these two rows are placed in the artist table before the search.
        runBlocking { testApp.graph.database.artistDao().insertArtistsList(listOf(Artist("a0", "Dara Kesh", "", "", true), Artist("a1", "Lina Marlow", "", "", true))) }
        viewModel.searchArtists("Lina")
        // searchResult stays null until the search has produced a result.
        testApp.idleUntil { viewModel.uiState.value.searchResult != null }
        // Of the two names, only the one starting with "Lina" matches the typed text.
        assertEquals(listOf("Lina Marlow"), viewModel.uiState.value.searchResult!!.map { it.name })
    }

    @Test
    fun videosPageListsTheLibraryVideos() {
        // A row (v1, the catalogue's free video) is played from its stream url in the stream screen.
        val (_, library) = openLibrary()

        // Tab index 4 is the music videos page.
        library.binding.libraryTabLayout.getTabAt(4)!!.select()
        val videosPage = { library.childFragmentManager.fragments.filterIsInstance<app.library.obsalin.LibraryObsaLinFragment>().firstOrNull() }
        // The elvis treats a page or adapter not yet created as holding zero items.
        testApp.idleUntil { (videosPage()?.mVideosAdapter?.itemCount ?: 0) == 1 }
        assertEquals(listOf("Morning Light (Live)"), videosPage()!!.mVideosAdapter.items.map { it.title })

        val list = videosPage()!!.getBinding().musicVideoRecyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // nextStartedActivity hands back the next started intent once and then clears it, so the
        // poll keeps reading until the row click has started one.
        testApp.idleUntil { started = app.nextStartedActivity; started != null }
        // The row opens StreamMusicVideoActivity rather than navigating within MainActivity.
        assertEquals(com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity::class.java.name, started!!.component!!.className)
    }
}
