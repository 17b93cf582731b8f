package app.mainactivity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaLibraryService
import android.os.Build
import app.component.AppComponent
import app.repository.login
import app.util.Success
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import kotlinx.coroutines.runBlocking
import app.ui.fragments2.ViewBindingFragment
import com.valnodex.BaseApplication
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer
import java.time.Duration

/**
 * The sleep timer sheet of MainActivity (the song menu's row): the minutes chosen there reach
 * PlaybackService through the media controller, which starts its timer; "off" cancels it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SleepTimerJobTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        // Signed in as TestAppGraph.signIn does, without its unbindable PlaybackService.
        val graph = (app as BaseApplication).componentManager().generatedComponent() as AppComponent
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        runBlocking {
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun sheet(main: MainActivity): ViewBindingFragment {
        main.showSleepTimer()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<ViewBindingFragment>().first()
    }

    @Test
    fun chosenMinutesStartTheServiceTimer() {
        val app = RuntimeEnvironment.getApplication()
        val serviceController = Robolectric.buildService(PlaybackService::class.java).create()
        val service = serviceController.get()
        // The controller binds to the service as the app does; Robolectric hands it the service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java),
            service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            for (i in 0 until 100) {
                if (main.sessionController != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            sheet(main).binding.timer15.performClick()
            for (i in 0 until 50) {
                if (service.sleepTimer != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            assertNotNull(service.sleepTimer)

            sheet(main).binding.timerOff.performClick()
            for (i in 0 until 50) {
                if (service.sleepTimer == null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            assertNull(service.sleepTimer)
        } finally {
            // media3 keeps sessions in a process-wide map: the next test's service needs this one gone.
            serviceController.destroy()
        }
    }
}
