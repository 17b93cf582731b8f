/*
 * Opens the sleep timer sheet twice on a MainActivity whose player is bound through TestApp's
 * bindPlayer option. The first time it picks fifteen minutes, the second time it turns the timer
 * off. After each click it polls the looper until the service's sleepTimer field changes.
 */
package app.mainactivity

import android.os.Looper
import app.repository.TestApp
import app.ui.fragments2.ViewBindingFragment
import com.valnodex.BaseApplication
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The sleep timer sheet of MainActivity (the song menu's row): the minutes chosen there reach
 * PlaybackService through the media controller, which starts its timer; "off" cancels it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SleepTimerJobTest {
    @get:Rule val testApp = TestApp(bindPlayer = true)

    /**
     * Shows a new sheet on each call and returns whichever ViewBindingFragment the activity's
     * fragment manager lists first.
     */
    private fun sheet(main: MainActivity): ViewBindingFragment {
        main.showSleepTimer()
        testApp.idle()
        return main.supportFragmentManager.fragments.filterIsInstance<ViewBindingFragment>().first()
    }

    @Test
    fun chosenMinutesStartTheServiceTimer() {
        val service = testApp.playerService()
        val main = testApp.launch(MainActivity::class.java)
        // The sheet's choices reach the service through the media controller, so this waits up to
        // 100 steps of 50 ms of looper time for sessionController before clicking.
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
    }
}
