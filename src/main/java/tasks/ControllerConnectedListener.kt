package tasks

import android.content.res.Configuration
import app.player.PlayerUiHandler
import com.valnodex.ui.views.my_library.MyLibraryActivity

/**
 * MyLibraryActivity's controller future is done (connectPlaybackService): the activity's player
 * panel handler is built on the connected controller, as PlayerSetupTask builds MainActivity's. A
 * controller that could not connect is tried again (onControllerConnectFailed); a future that onStop
 * released is left alone.
 */
class ControllerConnectedListener(private val activity: MyLibraryActivity) : Runnable {
    override fun run() {
        // A future cancelled by onStop is left alone: nothing is built and no retry starts.
        if (activity.controllerFuture.isCancelled) return
        // Any exception while reading the controller counts as a failed connect and leads to a
        // retry.
        val controller = try {
            activity.getControllerOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A null controller and a controller that is not connected both go to
        // onControllerConnectFailed.
        if (controller == null || !controller.isConnected) {
            activity.onControllerConnectFailed()
            return
        }
        // Orientation is read once here, and the handler is built for that value.
        val isPortrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        activity.playbackFragment = PlayerUiHandler(
            activity, activity.playerInfoContainer, controller, activity.appPreference,
            activity.binding.playerUi, activity, activity.player, isPortrait, activity.appFonts,
        )
    }
}
