/*
 * Reacts to each new authentication state in the main screen. On kick or logout it stops playback
 * and swaps MainActivity for AuthActivity. On authorization it may schedule the verification
 * prompt, depending on the storage choice and two stored preference flags.
 */
package app.mainactivity;

import android.content.Intent;

import com.valnodex.data.remote.auth.AuthState;
import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;

import app.player.PlayerUiHandler;
import androidx.media3.common.Player;
import kotlin.jvm.functions.Function1;
import storage.StorageLocation;
import kotlin.Unit;
import app.livedata.AuthStateHolder;

public final class AuthStateHandler implements Function1 {
    public final MainActivity activity;

    public AuthStateHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AuthStateHolder authStateHolder = (AuthStateHolder) obj;
        int i = MainActivity.NO_FLAGS;
        MainActivity mainActivity = this.activity;
        // The holder's state is cast to AuthState, so a holder carrying any other type fails here
        // with ClassCastException.
        AuthState authState = (AuthState) authStateHolder.state;
        if ((authState instanceof AuthState.OnUserKicked) || (authState instanceof AuthState.OnLoggedOut)) {
            PlayerUiHandler mediaPlayerController = mainActivity.playbackManager;
            // The player is reset only if one exists: it rewinds to 0, will not resume on its own,
            // and is handed the id "-1". The field is cleared either way, so later code sees no
            // player for this finishing activity.
            if (mediaPlayerController != null) {
                Player mediaPlayerControl = mediaPlayerController.controllerController;
                mediaPlayerControl.seekTo(0L);
                mediaPlayerControl.setPlayWhenReady(false);
                mediaPlayerController.songActions.playSongById("-1");
            }
            mainActivity.playbackManager = null;
            Intent intent = new Intent(mainActivity, AuthActivity.class);
            // A transition of 0, 0 turns off the default animation for the switch to AuthActivity,
            // and finish() takes MainActivity off the back stack.
            mainActivity.overridePendingTransition(0, 0);
            mainActivity.startActivity(intent);
            mainActivity.finish();
        }
        boolean z = authState instanceof AuthState.OnAuthorized;
        // All four conditions must hold. The state must be OnAuthorized, storage must be chosen
        // (not MustSelect), "do_not_show_verification_again" must be unset (default false) and
        // "allow_to_show_verification_ac" must be set (default true). The prompt then waits 3000
        // ms.
        if (z && mainActivity.getAppPreference().getStorageType() != StorageLocation.MustSelect
                && !mainActivity.getAppPreference().prefs.getBoolean("do_not_show_verification_again", false)
                && mainActivity.getAppPreference().prefs.getBoolean("allow_to_show_verification_ac", true)) {
            mainActivity.showVerificationDelayed(3000L);
        }
        return Unit.INSTANCE;
    }
}
