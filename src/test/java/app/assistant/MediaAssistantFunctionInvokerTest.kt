package app.assistant

import android.content.Context
import android.os.Looper
import androidx.appfunctions.AppFunctionContext
import app.repository.TestApp
import com.valnodex.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The assistant's app function, called as the system's app-functions service calls it: the invoker
 * takes its MediaAssistant from BaseApplication's factory; "glass garden" plays in PlaybackService,
 * and a query nothing matches gets the function's own answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MediaAssistantFunctionInvokerTest {
    @get:Rule val app = TestApp(bindPlayer = true)

    @Test
    fun playMediaPlaysTheSongFoundAndAnswersWhenNothingMatches() {
        val service = app.playerService()
        assertEquals("Playing song: Glass Garden", playMedia("glass garden"))
        // Waits until the service's player has a current item.
        assertEquals("s7", app.waitFor { service.player.currentMediaItem }?.mediaId)
        // A query with no match still returns the function's own text instead of failing.
        assertEquals("No results found for 'zzzz'.", playMedia("zzzz"))
    }

    /**
     * The opt-ins cover GlobalScope and getCompleted.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun playMedia(query: String): Any? {
        val request = object : AppFunctionContext { override val context: Context = app.app }
        // Runs on Main through GlobalScope, so the test thread stays free to move the looper
        // along.
        val answer = GlobalScope.async(Dispatchers.Main) {
            // Called by its string function id with a query argument, as the app-functions service
            // does.
            MediaAssistantFunctionInvoker().unsafeInvoke(request, "com.valnodex.player.MediaAssistantFunctions#playMedia", mapOf("query" to query))
        }
        // The main clock moves on too: the function's playing step waits a second before it answers.
        return app.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (answer.isCompleted) answer.getCompleted() else null }
    }
}
