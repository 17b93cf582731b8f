/*
 * Handles the follow/unfollow button. For action 0 with a connection, it swaps the button for a
 * progress bar and asks the view model to toggle the follow state. Offline, it only shows the
 * no-internet message. Any other action reports 15 to a bottom sheet's callback and dismisses the
 * sheet.
 */
package playlistdetail;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.R;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import helpers.KeyboardHelper;
import app.ui.fragments2.ViewBindingFragment;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code action} selects which host fragment's handler runs.
 */
public final class FollowButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment host;

    public FollowButtonClickListener(Fragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                var fragment = (MyPlayListDetailFragment) host;
                if (fragment.getNetworkHelper().isConnected()) {
                    var followButton = fragment.getBinding().detailFollowOrUnFollow;
                    Intrinsics.checkNotNullExpressionValue(followButton, "detailFollowOrUnFollow");
                    // This listener never restores the button or hides the progress bar again;
                    // they stay swapped after the click.
                    ViewUtils.hide(followButton);
                    var progressBar = fragment.getBinding().followProgressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "followProgressbar");
                    ViewUtils.show(progressBar);
                    // Called after the views are swapped, so the progress bar is already visible
                    // while the toggle is in progress.
                    fragment.getPlaylistViewModel().toggleFollow();
                } else {
                    String string = fragment.getString(R.string.no_internet);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    KeyboardHelper.showMessage(fragment, string);
                }
                break;
            default:
                var viewBindingFragment = (ViewBindingFragment) host;
                viewBindingFragment.callback.invoke(15);
                viewBindingFragment.dismiss();
                break;
        }
    }
}
