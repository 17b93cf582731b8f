/*
 * Builds the player UI handler once the media controller is connected; otherwise it asks the
 * activity to try again. When the controller exists and is connected, it collects the player info
 * container, preferences, player layout binding, ExoPlayer, orientation and fonts from the
 * activity and stores a new PlayerUiHandler in playbackManager. Every other outcome, including any
 * exception, ends in scheduleControllerInit.
 */
package app.mainactivity;

import androidx.media3.exoplayer.ExoPlayer;

import app.assistant.PlayerInfoContainer;
import app.core.AppFonts;
import app.player.PlayerUiHandler;
import app.ui.binding.ActivityMainBinding;
import app.ui.binding.PlayerUiLayoutBinding;
import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.utils.AppPreference;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.session.MediaController;

public final class PlayerSetupTask implements Runnable {
    public final MainActivity activity;

    public PlayerSetupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity immActivity = this.activity;
        int flags = MainActivity.NO_FLAGS;
        try {
            // A controller that is null or not yet connected falls through to
            // scheduleControllerInit below, and no handler is built.
            if (immActivity.getMediaController() != null) {
                MediaController controller = immActivity.getMediaController();
                Intrinsics.checkNotNull(controller);
                if (controller.isConnected()) {
                    PlayerInfoContainer playerInfoContainer = immActivity.playerInfoContainer;
                    // A null here means the property was never set. The
                    // UninitializedPropertyAccessException thrown is a RuntimeException, so the
                    // catch below turns it into a retry as well.
                    if (playerInfoContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerInfoContainer");
                        throw null;
                    }
                    MediaController browserHost = immActivity.getMediaController();
                    Intrinsics.checkNotNull(browserHost);
                    AppPreference appPreference = immActivity.getAppPreference();
                    ActivityMainBinding activityMainBinding = immActivity.getBinding();
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PlayerUiLayoutBinding playerUiLayoutBinding = activityMainBinding.playerUi;
                    Intrinsics.checkNotNullExpressionValue(playerUiLayoutBinding, "playerUi");
                    ExoPlayer exoPlayer = immActivity.getPlayer();
                    boolean z = immActivity.isPortrait();
                    AppFonts appFonts = immActivity.appFonts;
                    if (appFonts == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appFonts");
                        throw null;
                    }
                    // The activity is passed twice, in the first and sixth positions. isPortrait
                    // is read now, so the handler gets the orientation as it was at setup time.
                    immActivity.playbackManager = new PlayerUiHandler(immActivity, playerInfoContainer, browserHost, appPreference, playerUiLayoutBinding, immActivity, exoPlayer, z, appFonts);
                    // Returning here skips the retry, so a successful setup does not schedule
                    // another init.
                    return;
                }
            }
            immActivity.scheduleControllerInit();
        } catch (Exception e) {
            e.printStackTrace();
            immActivity.scheduleControllerInit();
        }
    }
}
