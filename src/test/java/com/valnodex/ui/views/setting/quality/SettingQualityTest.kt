/*
 * Checks, under Robolectric, that the quality settings screen opened through the app shows the
 * stored choices. The TestApp rule seeds the stream quality as "high" and the download quality as
 * "normal" before the screen opens. The test reads the visibility of all six check marks into one
 * list, so a single comparison covers both groups.
 */
package com.valnodex.ui.views.setting.quality

import android.view.View
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quality settings, opened from the settings: each group shows the stored choice's check mark only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingQualityTest {
    /**
     * The two preference keys and values seeded here decide which check mark in each group should
     * be visible.
     */
    @get:Rule val app = TestApp(prefs = mapOf("songs_stream_quality" to "high", "songs_download_quality" to "normal"))

    @Test
    fun eachGroupShowsTheStoredChoiceOnly() {
        val (_, fragment) = app.openFromSettings(R.id.setting_quality)
        val binding = (fragment as SettingQualityFragment).binding
        val shown = listOf(binding.streamQualityAutoCheck, binding.streamQualityNormalCheck, binding.streamQualityHighCheck,
            binding.downloadQualityAutoCheck, binding.downloadQualityNormalCheck, binding.downloadQualityHighCheck)
            .map { it.visibility == View.VISIBLE }
        // The order is stream auto, normal, high, then download auto, normal, high. So true sits
        // at index 2 (stream "high") and at index 4 (download "normal"), and false is everywhere
        // else.
        assertEquals(listOf(false, false, true, false, true, false), shown)
    }
}
