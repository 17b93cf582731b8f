/*
 * Checks that stored equalizer settings reach an equalizer on the player's audio session, and that
 * a later state edit turns it flat and off. The test commits the enabled flag, a CUSTOM preset and
 * gains to "app_preferences". It then builds EqualizerSettings and an EqualizerManager on a fresh
 * ExoPlayer and attaches. It idles the main looper after attaching and after the state change, so
 * that posted work runs before the equalizer is read.
 */
package app.equalizer

import android.app.Application
import android.media.audiofx.Equalizer
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [EqualizerManagerTest.FiveBandEqualizer::class])
class EqualizerManagerTest {

    /** Robolectric's equalizer with a typical device's range (+-15 dB) and band centers. */
    @Implements(Equalizer::class)
    class FiveBandEqualizer : ShadowEqualizer() {
        /**
         * Reads a native-order key whose first int is the parameter id and, for a centre-frequency
         * query, whose second int is the band index. The level range is two shorts in millibels,
         * -1500 and 1500. A centre frequency is one int in milliHertz, so band 2 gives 910 * 1000
         * = 910000. Other ids get Robolectric's own answer.
         */
        override fun getDefaultParameter(param: ByteBuffer): Optional<ByteBuffer> {
            // The duplicate has its own byte order, so the caller's buffer keeps its order; the
            // absolute reads move no position.
            val key = param.duplicate().order(ByteOrder.nativeOrder())
            val value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
            when (key.getInt(0)) {
                Equalizer.PARAM_LEVEL_RANGE -> value.putShort(-1500).putShort(1500)
                Equalizer.PARAM_CENTER_FREQ -> value.putInt(intArrayOf(60, 230, 910, 3600, 14000)[key.getInt(4)] * 1000)
                else -> return super.getDefaultParameter(param)
            }
            // flip limits the buffer to the bytes written and rewinds it; the cast keeps the
            // ByteBuffer type where flip is declared to return Buffer.
            return Optional.of(value.flip() as ByteBuffer)
        }
    }

    @Test
    fun savedSettingsReachTheSessionEqualizerAndScreenEditsFollow() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("app_preferences", 0)
        prefs.edit().putBoolean("equalizer_enabled", true).putString("equalizer_preset", "CUSTOM")
            .putString("equalizer_gains", "-6.0,0.0,0.0,0.0,0.0,6.0").commit()
        val settings = EqualizerSettings(prefs)
        val player = ExoPlayer.Builder(context).build()

        val manager = EqualizerManager(player, settings)
        manager.attach()
        // Runs what attach posted to the main looper before the equalizer is read.
        shadowOf(Looper.getMainLooper()).idle()

        val equalizer = manager.equalizer
        assertEquals(player.audioSessionId, manager.sessionId)
        assertTrue(equalizer.enabled)
        val bands = equalizer.numberOfBands.toInt()
        val levels = (0 until bands).map { equalizer.getBandLevel(it.toShort()).toInt() }
        // -6 dB at the low end rising to +6 dB at the top, shifted down by half the peak (3 dB).
        assertTrue(levels.toString(), levels.first() < 0 && levels.last() > 0 && levels.last() <= 300)
        assertEquals(levels.sorted(), levels)

        // The screen's switch turns it off: the equalizer follows, flat and disabled.
        settings.mutableState.value = EqualizerState.copyWith(settings.mutableState.value, false, null, null, 6)
        // Lets the manager act on the changed state before the band levels are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(equalizer.enabled)
        assertEquals(List(bands) { 0 }, (0 until bands).map { equalizer.getBandLevel(it.toShort()).toInt() })

        player.release()
    }
}
