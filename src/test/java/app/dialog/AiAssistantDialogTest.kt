/*
 * Opens the settings screen's AI assistant row through the TestApp rule's openFromSettings and
 * finds the dialog among the settings fragment's children. It checks the dialog's title text
 * against the string resource and taps its button. After idling, no AiAssistantFragment may remain
 * among the children, which is how the closing is checked.
 */
package app.dialog

import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings' AI assistant row opens the assistant dialog; its button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiAssistantDialogTest {
    @get:Rule val app = TestApp()

    @Test
    fun theSettingsRowOpensTheDialogAndGotItClosesIt() {
        val (_, settings) = app.openFromSettings(R.id.setting_ai_assistant)
        // single() fails if the row opened no dialog, or more than one.
        val dialog = settings.childFragmentManager.fragments.filterIsInstance<AiAssistantFragment>().single()
        assertEquals(settings.getString(R.string.ai_assistant_title), dialog.binding!!.aiAssistantTitle.text.toString())
        dialog.binding!!.btnGotIt.performClick()
        // Lets the dismissal run on the main looper before the fragment list is checked.
        app.idle()
        assertTrue(settings.childFragmentManager.fragments.none { it is AiAssistantFragment })
    }
}
