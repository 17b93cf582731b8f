package com.valnodex.ui.views.activity_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.repository.TestApp;
import com.valnodex.BaseApplication;
import com.valnodex.R;
import com.valnodex.ui.views.activity_main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/**
 * The start: from the launcher a new account signs up (and is signed in) against the server's
 * stand-in and lands on MainActivity with its bottom navigation; a later start with that login
 * skips straight to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignUpStartTest {
    @Rule
    public final TestApp testApp = new TestApp(false);

    @Test
    public void newAccountSignsUpAndLandsOnMainThenSkipsAuthOnTheNextStart() throws Exception {
        // A controller is used, so every later check reads the same activity instance through
        // get().
        ActivityController<AuthActivity> auth = testApp.controller(AuthActivity.class);
        auth.get().findViewById(R.id.buttonSignUp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sign-up fields are looked up from the email field's root view, so they come from the
        // form's window.
        View form = auth.get().findViewById(R.id.email_input).getRootView();
        ((EditText) form.findViewById(R.id.email_input)).setText("new.user@example.com");
        ((EditText) form.findViewById(R.id.confirm_email_input)).setText("new.user@example.com");
        ((EditText) form.findViewById(R.id.password_input)).setText("secret123");
        ((EditText) form.findViewById(R.id.confirm_password_input)).setText("secret123");
        // This buttonSignUp is found from the form's root, so it is the form's submit button, not
        // the launcher button clicked above.
        form.findViewById(R.id.buttonSignUp).performClick();

        Intent started = null;
        // Sign-up and the sign-in that follows finish asynchronously, so this polls up to about 5
        // seconds for the start.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(auth.get()).getNextStartedActivity();
        }
        assertNotNull("MainActivity started after sign-up and sign-in", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(auth.get().isFinishing());

        // Launching with the recorded intent gives MainActivity the same extras sign-up produced.
        MainActivity main = testApp.launch(MainActivity.class, started);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());

        ActivityController<AuthActivity> next = testApp.controller(AuthActivity.class);
        // No idling is needed here, since the redirect to MainActivity is already recorded when
        // the controller returns.
        Intent skipped = shadowOf(next.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), skipped.getComponent().getClassName());
        assertTrue(next.get().isFinishing());
    }
}
