package app.artist

import android.content.Intent
import android.view.View
import app.library.obsalin.LibraryObsaLinFragment
import app.library.obsalin._uiState
import app.obsalin.ObsaLinComponent
import app.repository.TestApp
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A video added to the library from the artist screen's videos section (its row's menu) is added
 * on the server, so the Library tab's videos page, which syncs with the server, keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VideoToLibraryTest {
    @get:Rule val testApp = TestApp()

    @Test
    fun videoAddedFromTheArtistScreenSurvivesTheLibrarySync() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "artist=ar1")
        val main = testApp.launch(MainActivity::class.java, intent)
        testApp.idle()
        val artist = main.navHost.childFragmentManager.primaryNavigationFragment as ArtistDetailFragment
        val section = { (0 until artist.binding.itemsContainer.childCount).map { artist.binding.itemsContainer.getChildAt(it) }.filterIsInstance<ObsaLinComponent>().firstOrNull() }
        testApp.idleUntil { (section()?.videosAdapter?.itemCount ?: 0) > 0 }
        val list = section()!!.binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        testApp.idle()
        section()!!.lifecycleOwner.fragments.filterIsInstance<SongOptionsSheet>().single().requireView().findViewById<View>(R.id.add_to_library)!!.performClick()
        testApp.idleUntil { testApp.server.library("demo@example.com", "videos").isNotEmpty() }

        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        testApp.idle()
        val library = main.navHost.childFragmentManager.primaryNavigationFragment as LibraryFragment
        library.binding.libraryTabLayout.getTabAt(4)!!.select()
        val page = { library.childFragmentManager.fragments.filterIsInstance<LibraryObsaLinFragment>().firstOrNull() }
        // The page's sync with the server has run once its list comes from it.
        testApp.idleUntil { page()?.libraryViewModel?._uiState?.value?.isFromRemote == true }
        testApp.idle() // the page's collector, on the main looper, hands that state to the list
        assertEquals(listOf("v1"), testApp.server.library("demo@example.com", "videos"))
        assertEquals(listOf("Morning Light (Live)"), page()!!.mVideosAdapter.items.map { it.title })
    }
}
