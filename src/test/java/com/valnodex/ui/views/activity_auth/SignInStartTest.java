package com.valnodex.ui.views.activity_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.repository.TestApp;
import com.valnodex.BaseApplication;
import com.valnodex.R;
import com.valnodex.ui.views.activity_main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The sign-in path: from the launcher an existing account signs in through the sign-in screen and
 * lands on MainActivity; a wrong password shows the server's message and stays on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignInStartTest {
    @Rule
    public final TestApp testApp = new TestApp(false);

    @Before
    public void addAccount() {
        testApp.getServer().addAccount("demo@example.com", "demo1234");
    }

    private AuthActivity signIn(String password) {
        AuthActivity auth = testApp.launch(AuthActivity.class);
        auth.findViewById(R.id.buttonSignIn).performClick();
        // Idling runs the click's posted work, so the sign-in form exists before its fields are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The fields are searched from the email field's root view, so all three come from the
        // same window as that field.
        View form = auth.findViewById(R.id.email_input).getRootView();
        ((EditText) form.findViewById(R.id.email_input)).setText("demo@example.com");
        ((EditText) form.findViewById(R.id.password_input)).setText(password);
        form.findViewById(R.id.sign_in_button).performClick();
        return auth;
    }

    @Test
    public void demoAccountSignsInAndLandsOnMain() throws Exception {
        AuthActivity auth = signIn("demo1234");
        Intent started = null;
        // The reply comes asynchronously, so this polls up to 100 rounds of idle plus a 50 ms
        // sleep, about 5 seconds; getNextStartedActivity stays null until a start is recorded.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(auth).getNextStartedActivity();
        }
        assertNotNull("MainActivity started after sign-in", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServerErrorAndStays() throws Exception {
        AuthActivity auth = signIn("wrong-pass");
        TextView error = auth.findViewById(R.id.error_tv);
        // Polls until the error view has any text, with the same 100-round limit as the success
        // case.
        for (int i = 0; i < 100 && error.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Email or password is wrong", error.getText().toString());
        // The button is enabled again after the failed reply, so the user can retry.
        assertTrue(auth.findViewById(R.id.sign_in_button).isEnabled());
        assertFalse(auth.isFinishing());
    }
}
