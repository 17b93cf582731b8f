/*
 * Checks the profile screen's password and name rows against the stub server's demo account.
 * openProfile goes through MainActivity's settings to the profile fragment. changePassword opens
 * the password dialog, fills it in and submits it. Each test confirms its outcome twice: on screen
 * through a toast or the header, and on the server by signing in with a fresh login call.
 */
package com.valnodex.ui.views.profile

import android.os.Build
import app.profile.support.NameChangeDialog
import app.profile.support.PasswordChangeDialog
import app.repository.TestApp
import app.repository.login
import app.util.Failure
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.data.remote.responses.LoginResponse
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The profile screen's account rows, signed in with the stand-in's demo account: the password and
 * name dialogs change the account on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ProfileAccountRowsTest {
    /**
     * The rule gives each test a signed-in app and a fresh server, so a changed password or name
     * does not carry over between tests.
     */
    @get:Rule val app = TestApp()

    /** MainActivity, the library tab's settings, then the profile row. */
    private fun openProfile() = app.openFromSettings(R.id.open_profile_container).second as ProfileFragment

    /**
     * Returns the raw result without casting, so tests can expect either Success or Failure.
     */
    private fun login(password: String) = runBlocking {
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        app.graph.authRepository.login(LoginRequest("demo@example.com", password, device))
    }

    /**
     * The confirm field gets the same value as the new password; the dialog is returned so a
     * caller can check that it is still showing.
     */
    private fun changePassword(profile: ProfileFragment, old: String, new: String): PasswordChangeDialog {
        profile.binding.profileChangePassword.performClick()
        app.idle()
        // single fails if the click opened no dialog or more than one.
        val dialog = profile.childFragmentManager.fragments.filterIsInstance<PasswordChangeDialog>().single()
        dialog.binding.oldPasswordInput.setText(old)
        dialog.binding.newPasswordInput.setText(new)
        dialog.binding.confirmNewPasswordInput.setText(new)
        dialog.binding.changePassword.performClick()
        return dialog
    }

    @Test
    fun thePasswordRowChangesThePasswordOnTheServer() {
        val profile = openProfile()
        changePassword(profile, "demo1234", "fresh5678")
        val changed = profile.getString(R.string.password_changed)
        // The lambda gives null until the latest toast matches, so waitFor keeps polling until
        // then.
        assertEquals(changed, app.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == changed } })
        // The old password failing and the new one succeeding shows the change reached the server.
        assertTrue(login("demo1234") is Failure)
        assertTrue(login("fresh5678") is Success<*>)
    }

    @Test
    fun theNameRowRenamesTheAccount() {
        val profile = openProfile()
        profile.binding.profileChangeName.performClick()
        app.idle()
        val dialog = profile.childFragmentManager.fragments.filterIsInstance<NameChangeDialog>().single()
        // The name dialog starts filled with the account's current name.
        assertEquals("Demo Listener", dialog.binding.newName.text.toString())
        dialog.binding.newName.setText("Renamed Listener")
        dialog.binding.changeName.performClick()
        assertEquals("Renamed Listener", app.waitFor { profile.binding.profileName.text.toString().takeIf { it == "Renamed Listener" } })
        // A new sign-in returns the account's name from the server, which shows the rename was
        // stored.
        assertEquals("Renamed Listener", ((login("demo1234") as Success<*>).data as LoginResponse).name)
    }

    /** Rule: a wrong current password is said so, the dialog comes back and the password stays. */
    @Test
    fun aWrongCurrentPasswordChangesNothing() {
        val profile = openProfile()
        val dialog = changePassword(profile, "not-mine", "fresh5678")
        val failed = profile.getString(R.string.password_change_fail)
        assertEquals(failed, app.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == failed } })
        // The dialog is still showing, so the user can try again.
        assertTrue(dialog.dialog!!.isShowing)
        // The original password still signs in, so nothing changed on the server.
        assertTrue(login("demo1234") is Success<*>)
    }
}
