/*
 * One callback serves two screens, picked by mode. Mode 0 answers the avatar edit sheet: Change
 * opens a source chooser wired to ImagePickerCallback, and any other action starts DeleteAvatarJob
 * in the view model's scope. Other modes react to auth state in MyLibraryActivity: on a kicked or
 * logged-out state they act on the player, drop the playback fragment reference and replace the
 * activity with AuthActivity.
 */
package app.profile.support;

import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import app.dialog.BaseDialogFragment;
import app.dialog.FontPreviewFragment;
import app.events.AuthStateHolder;
import app.media2.CoroutineErrors;
import app.player.PlayerUiHandler;
import app.ui.ItemEditSheet;
import com.valnodex.data.remote.auth.AuthState;
import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.my_library.MyLibraryActivity;
import com.valnodex.ui.views.profile.ProfileFragment;

public final class ProfileFlowClickHandler implements kk.l_2 {
    public final int mode;
    public final Object target;

    public ProfileFlowClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                ProfileFragment fragment = (ProfileFragment) this.target;
                ItemEditSheet.Action action = (ItemEditSheet.Action) p1;
                lk.k_2.e(action, "it");
                // Only Change opens the chooser. Every other Action value deletes the avatar.
                if (action == ItemEditSheet.Action.Change) {
                    BaseDialogFragment dialog = new FontPreviewFragment(new ImagePickerCallback(fragment));
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    lk.k_2.d(childFragmentManager, "getChildFragmentManager(...)");
                    dialog.showSafely(childFragmentManager);
                } else {
                    ProfileViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    xk.g0_2 scope = ViewModelKt.getViewModelScope(viewModel);
                    fl.c_2 dispatcher = xk.y0_2.a;
                    // The job is launched through ja.a_2.f with fl.b_2.k combined with
                    // CoroutineErrors.handler, and invoke returns without waiting for it.
                    ja.a_2.f(scope, fl.b_2.k.plus(CoroutineErrors.handler), new DeleteAvatarJob(viewModel, null), 2);
                }
                return vj.d0_2.a;
            default:
                MyLibraryActivity activity = (MyLibraryActivity) this.target;
                AuthStateHolder authStateHolder = (AuthStateHolder) p1;
                int i = MyLibraryActivity.DEFAULT_INT;
                AuthState currentState = (AuthState) authStateHolder.state;
                // Every other auth state is ignored, and the activity stays as it is.
                if ((currentState instanceof AuthState.OnUserKicked) || (currentState instanceof AuthState.OnLoggedOut)) {

                    PlayerUiHandler playerHandler = activity.playbackFragment;
                    // With no playback fragment the player calls are skipped, but the reference is
                    // still cleared and the navigation still happens.
                    if (playerHandler != null) {
                        c3.z0_2 player = playerHandler.player;
                        player.U(0L);

                        player.Z(false);

                        // This runs after player.U(0L) and player.Z(false), in that order, and
                        // passes the id -1.
                        playerHandler.songActions.playSongById("-1");

                    }

                    // Clear activity reference
                    activity.playbackFragment = null;

                    Intent intent = new Intent(activity, AuthActivity.class);
                    // overridePendingTransition(0, 0) comes before startActivity, and finish then
                    // removes this activity, so back does not return to it.
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(intent);
                    activity.finish();
                }
                return vj.d0_2.a;
        }
    }
}
