/*
 * Dispatches a click by selector. It closes the stream activity, asks a CloneActionDelegate to
 * change the title, calls h0 on LibraryOptions, or follows or unfollows the album shown by
 * AlbumDetailFragment. The album branch acts only while online, swapping the content for a loading
 * view before launching the job in the view model's scope.
 */
package ui.player;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import albumdetail.AlbumDetailViewModel;
import app.albumdetail.FollowOrUnfollowAlbumJob;

import app.media2.CoroutineErrors;
import app.media2.NetworkHelper;

import app.ui.fragments3.CloneActionDelegate;

import ui.hilt.LibraryOptions;

import util.ViewUtils;

import coroutines.AppDispatchers;
import coroutines.CoroutineScope;

import dispatch.DispatcherContext;
import dispatch.IoDispatcher;

import builders.CoroutineLaunchers;

import runtime.Intrinsics;

// Click handler shared by several screens; selector chooses the action.
public final class NavigationClickListener implements View.OnClickListener{
    /**
     * 0 to 2 are named cases; any other value runs the album branch.
     */
    public final int selector;
    public final Object target;

    public NavigationClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                Activity activity = (StreamMusicVideoActivity) this.target;
                activity.finish();
                break;
            case 1:
                ((CloneActionDelegate) this.target).perform(CloneActionDelegate.Action.ChangeTitle);
                break;
            case 2:
                ((LibraryOptions) this.target).h0();
                break;
            default:
                AlbumDetailFragment fragment = (AlbumDetailFragment) this.target;
                NetworkHelper networkHelper = fragment.networkHelper;
                if (networkHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
                    throw null;
                }
                // Offline clicks do nothing: no loading view and no job.
                if (networkHelper.isOnline()) {
                    // The loading view replaces the content before the job is launched.
                    ViewUtils.show(fragment.getBinding().loadingView);
                    ViewUtils.hide(fragment.getBinding().contentView);
                    AlbumDetailViewModel viewModel = fragment.getViewModel();
                    // getClass() throws NullPointerException if getViewModel returned null.
                    viewModel.getClass();
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    IoDispatcher ioDispatcher = AppDispatchers.io;
                    // The job gets the view model and a null second argument, and is launched with
                    // DispatcherContext.main plus CoroutineErrors.handler as its context.
                    CoroutineLaunchers.launch(viewModelScope, DispatcherContext.main.plus(CoroutineErrors.handler), new FollowOrUnfollowAlbumJob(viewModel, null), 2);
                    break;
                }
                break;
        }
    }
}
