/*
 * Runs the application's media assistant under Robolectric: one test fills its song table and
 * checks the library search order, the other sets the login flag and checks the reply to a query
 * ending in a phrase.
 */
package app.assistant

import com.valnodex.BaseApplication
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The assistant's "... in library" request, on the MediaAssistant the application gets from AppComponent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MediaAssistantTest {

    @Test
    fun searchInLibraryReturnsTheLibrarySongsMatchingTheQuery() = runBlocking {
        val assistant = (RuntimeEnvironment.getApplication() as BaseApplication).mediaAssistant.get()
        assistant.appDatabase.songDao().insertSongs(
            listOf(song("1", "My Love"), song("2", "Other"), song("3", "Love"))
        )
        // For titles "My Love", "Other" and "Love", the query "love" is expected to give ids 3
        // then 1, so "Other" is dropped and "Love" precedes "My Love".
        val songs = assistant.searchInLibrary("love", true, false, false)!!
        assertEquals(listOf("3", "1"), songs.map { it.songId })
    }

    @Test
    fun aFarsiInMyCollectionPhraseIsStrippedWhole() = runBlocking {
        val assistant = (RuntimeEnvironment.getApplication() as BaseApplication).mediaAssistant.get()
        // commit writes the flag synchronously, so playQuery sees the user as logged in.
        assistant.appPreference.prefs.edit().putBoolean("is_login", true).commit()
        // The reply names only "love", so the whole trailing phrase must be removed from the
        // query.
        assertEquals("Could not find 'love' in your library.", assistant.playQuery("love در کالکشن من"))
    }

    /**
     * Only id and title differ between test songs.
     */
    private fun song(id: String, title: String) = Song(id, "ar", "al", "t", "p", 100, title, "A", "s")
}
