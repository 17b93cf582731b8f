/*
 * Turns the overflow-menu choice, picked by ordinal 0 to 9, into an action on the playlist
 * captured at construction. The actions are: share link, an online-only action sheet, delete
 * confirmation, title edit, two accessibility settings, reorder dialog, file sharing, report, and
 * clone. Dialog results come back through PlaylistDeleteAction, TitleChangeHandler and
 * SongsReorderHandler, and each dialog is shown with showSafely on the child fragment manager. The
 * share, report and clone code matches PlaylistBottomActionHandler, so a change to one should be
 * made in both. Any other ordinal throws NoWhenBranchMatchedException.
 */
package app.playlist.detail;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.dialog.CallbackDialogFragment;
import app.playback.events.PlayerEvent;
import app.playback.events.PlayerAction;
import app.report.ui.VideoType;
import app.ui.actionsheet.ActionSheetBuilder;
import app.ui.dialog.EditTitleDialog;
import app.ui.dialog.SongsDialog;
import app.ui.fragments3.CloneActionDelegate;
import helpers.KeyboardHelper;
import com.valnodex.R;
import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Handles actions from the top-of-screen overflow menu. */
public final class PlaylistMenuActionHandler implements Function1 {
    public final PlayListDetailFragment fragment;
    public final PlaylistDetail playlist;

    public PlaylistMenuActionHandler(PlayListDetailFragment fragment, PlaylistDetail playlist) {
        this.fragment = fragment;
        this.playlist = playlist;
    }

    @Override
    public Object invoke(Object obj) {
        CloneActionDelegate.PlaylistMenuAction action = (CloneActionDelegate.PlaylistMenuAction) obj;
        Intrinsics.checkNotNullParameter(action, "action");
        // Cases follow the declaration order of PlaylistMenuAction, so inserting or moving a
        // constant shifts every case after it.
        int ordinal = action.ordinal();
        PlayListDetailFragment fragment2 = this.fragment;
        PlaylistDetail playlist2 = this.playlist;
        switch (ordinal) {
            case 0:
                // Ordinal 0 uses the same chooser share as the bottom-sheet handler, with the
                // title first and the link second.
                String string = fragment2.getString(R.string.share_playlist_link_formatter);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String shareFormat = String.format(string, Arrays.copyOf(
                        new Object[]{playlist2.getTitle(), playlist2.getShareLink()}, 2));
                Context requireContext = fragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareFormat);
                requireContext.startActivity(Intent.createChooser(intent, requireContext.getString(R.string.share_choose_title)));
                return Unit.INSTANCE;
            case 1:
                // Ordinal 1 checks connectivity first. When offline it only shows the
                // no_internet_connection message and builds no sheet.
                boolean online = fragment2.getNetworkHelper().isConnected();
                if (online) {
                    FragmentActivity requireActivity = fragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // The builder is set to full width with width and height ratios of 1.0, and
                    // its callback is LaunchIntentHandler, so an intent it produces goes to
                    // resultLauncher.
                    ActionSheetBuilder actionSheetBuilder = new ActionSheetBuilder(requireActivity);
                    actionSheetBuilder.widthRatio = 1.0f;
                    actionSheetBuilder.heightRatio = 1.0f;
                    actionSheetBuilder.fullWidth = true;
                    actionSheetBuilder.setCallback(new LaunchIntentHandler(fragment2));
                    return Unit.INSTANCE;
                }
                String string2 = fragment2.getString(R.string.no_internet_connection);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                KeyboardHelper.showMessage(fragment2, string2);
                return Unit.INSTANCE;
            case 2:
                // Ordinal 2 deletes nothing by itself. Deletion starts only when the dialog
                // invokes PlaylistDeleteAction.
                CallbackDialogFragment callbackDialogFragment = new CallbackDialogFragment(new PlaylistDeleteAction(fragment2, playlist2));
                FragmentManager childFragmentManager = fragment2.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                callbackDialogFragment.showSafely(childFragmentManager);
                return Unit.INSTANCE;
            case 3:
                // Ordinal 3 opens the dialog filled with the current title and photo. The entered
                // title reaches TitleChangeHandler.
                EditTitleDialog editTitleDialog = new EditTitleDialog(playlist2.getTitle(), playlist2.getPhoto(), new TitleChangeHandler(fragment2));
                FragmentManager childFragmentManager2 = fragment2.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                editTitleDialog.showSafely(childFragmentManager2);
                return Unit.INSTANCE;
            case 4:
                // Ordinals 4 and 5 call changeAccessibility for the same id, with false for 4 and
                // true for 5.
                fragment2.getPlaylistViewModel().changeAccessibility(playlist2.getId(), false);
                return Unit.INSTANCE;
            case 5:
                fragment2.getPlaylistViewModel().changeAccessibility(playlist2.getId(), true);
                return Unit.INSTANCE;
            case 6:
                // Reordering and file sharing both need a non-empty song list. Otherwise a short
                // toast says the playlist is empty.
                if (!playlist2.getSongsList().isEmpty()) {
                    // The dialog gets the current song list and the isFarsi preference. The
                    // reordered list is handed to SongsReorderHandler.
                    SongsDialog songsDialog = new SongsDialog(playlist2.getSongsList(), fragment2.getAppPreference().isFarsi(), new SongsReorderHandler(fragment2));
                    FragmentManager childFragmentManager3 = fragment2.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "getChildFragmentManager(...)");
                    songsDialog.showSafely(childFragmentManager3);
                } else {
                    Toast.makeText(fragment2.requireContext(), fragment2.getString(R.string.playlist_is_empty), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            case 7:
                if (!playlist2.getSongsList().isEmpty()) {
                    // Ordinal 7 sends the same ShareFiles event as the bottom-sheet handler, but
                    // only for a non-empty list.
                    fragment2.getPlaybackViewModel().dispatch(new PlayerAction.OnSetQueue(playlist2.getSongsList(), PlayerEvent.ShareFiles));
                } else {
                    Toast.makeText(fragment2.requireContext(), fragment2.getString(R.string.playlist_is_empty), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            case 8:
                // Ordinal 8 reports the playlist, typed as Playlists, with its id, title, subtitle
                // and photo.
                fragment2.getPlaybackViewModel().report(playlist2.getId(), VideoType.Playlists, playlist2.getTitle(), playlist2.getSubtitle(), playlist2.getPhoto());
                return Unit.INSTANCE;
            case 9:
                PlaylistDetailViewModel viewModel3 = fragment2.getPlaylistViewModel();
                viewModel3.getClass();
                // Ordinal 9 starts ClonePlaylistJob in viewModelScope and returns without waiting.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ClonePlaylistJob(viewModel3, null));
                return Unit.INSTANCE;
            default:
                // Adding a PlaylistMenuAction constant without a case here makes that choice
                // throw.
                throw new NoWhenBranchMatchedException();
        }
    }
}
