/*
 * Runnable that opens VerificationActivity from the main activity through an explicit intent each
 * time it runs.
 */
package app.mainactivity;

import android.content.Intent;

import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.ui.views.activity_verification.VerificationActivity;

public final class StartVerificationRunnable implements Runnable {
    public final MainActivity activity;

    public StartVerificationRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = MainActivity.NO_FLAGS;
        MainActivity mainActivity = this.activity;
        // Because the activity is the context, the new screen starts in the activity's task
        // without a new-task flag.
        mainActivity.startActivity(new Intent(mainActivity, VerificationActivity.class));
    }
}
