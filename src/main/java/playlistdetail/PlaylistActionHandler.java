/*
 * Runs one playlist menu action for the playlist shown in the detail fragment, picking the branch
 * by the action's enum ordinal. Sharing builds a plain-text send intent, and the cover branch
 * opens a square crop sheet whose intent is launched through ActivityLauncher. Deletion, renaming
 * and reordering each open a dialog on the fragment's child fragment manager, with a callback
 * (PlaylistRefreshAction, TitleRenameHandler, SongReorderHandler) that later calls the view model.
 * Two ordinals set the playlist's accessibility directly.
 */
package playlistdetail;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valnodex.R;
import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import com.valnodex.utils.AppPreference;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.BaseDialogFragment;
import app.dialog.CallbackDialogFragment;
import app.ui.dialog.EditTitleDialog;
import app.ui.dialog.SongsDialog;
import helpers.KeyboardHelper;
import kotlin.jvm.functions.Function1;
import app.ui.fragments3.CloneActionDelegate;
import app.ui.actionsheet.ActionSheetBuilder;
import kotlin.Unit;

public final class PlaylistActionHandler implements Function1 {
    public final MyPlayListDetailFragment fragment;
    /**
     * Snapshot of the playlist the menu was opened for; title, share link, photo, id and song list
     * are all read from it, not reloaded.
     */
    public final PlaylistDetail playlist;

    public PlaylistActionHandler(MyPlayListDetailFragment fragment, PlaylistDetail playlistDetail) {
        this.fragment = fragment;
        this.playlist = playlistDetail;
    }

    @Override
    public final Object invoke(Object obj) {
        CloneActionDelegate.PlaylistMenuAction action = (CloneActionDelegate.PlaylistMenuAction) obj;
        Intrinsics.checkNotNullParameter(action, "action");
        // Branches key on ordinal position, so reordering the PlaylistMenuAction constants changes
        // which behaviour each action gets; an ordinal above 6 matches no case and does nothing.
        int ordinal = action.ordinal();
        MyPlayListDetailFragment fragment = this.fragment;
        PlaylistDetail playlistDetail = this.playlist;
        switch (ordinal) {
            case 0:
                String shareFormat = fragment.getString(R.string.share_playlist_link_formatter);
                Intrinsics.checkNotNullExpressionValue(shareFormat, "getString(...)");
                // The formatter gets two arguments in order, title then share link; a title "Road"
                // and link L fill its first and second placeholders.
                String shareText = String.format(shareFormat, Arrays.copyOf(new Object[]{playlistDetail.getTitle(), playlistDetail.getShareLink()}, 2));
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // Wrapping the send intent in a chooser shows the app picker under the
                // share_choose_title heading instead of going to one default handler.
                requireContext.startActivity(Intent.createChooser(intent, requireContext.getString(R.string.share_choose_title)));
                break;
            case 1:
                // Without a connection only a message is shown and no crop sheet opens.
                if (!fragment.getNetworkHelper().isConnected()) {
                    String message = fragment.getString(R.string.no_internet_connection);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    KeyboardHelper.showMessage(fragment, message);
                    break;
                } else {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    ActionSheetBuilder actionSheetBuilder = new ActionSheetBuilder(requireActivity);
                    // Aspect 1.0 by 1.0 asks for a square crop.
                    actionSheetBuilder.aspectX = 1.0f;
                    actionSheetBuilder.aspectY = 1.0f;
                    actionSheetBuilder.cropEnabled = true;
                    // The builder hands the finished intent to ActivityLauncher, which starts it
                    // through the fragment's cover launcher so the result comes back to the
                    // fragment.
                    actionSheetBuilder.createIntent(new ActivityLauncher(fragment));
                    break;
                }
            case 2:
                // Deletion runs through a callback dialog. PlaylistRefreshAction starts it
                // only when that dialog invokes it.
                PlaylistRefreshAction refreshAction = new PlaylistRefreshAction(fragment, playlistDetail);
                BaseDialogFragment callbackDialogFragment = new CallbackDialogFragment(refreshAction);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                callbackDialogFragment.showSafely(childFragmentManager);
                break;
            case 3:
                String title = playlistDetail.getTitle();
                String photo = playlistDetail.getPhoto();
                // The dialog starts with the current title and photo; the title the user enters
                // reaches TitleRenameHandler, which calls changeTitle.
                TitleRenameHandler renameHandler = new TitleRenameHandler(fragment);
                BaseDialogFragment editTitleDialog = new EditTitleDialog(title, photo, renameHandler);
                FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                editTitleDialog.showSafely(childFragmentManager2);
                break;
            case 4:
                // Ordinal 4 sends false and ordinal 5 sends true for the same playlist id; the
                // view model decides what the flag means.
                fragment.getPlaylistViewModel().changeAccessibility(playlistDetail.getId(), false);
                break;
            case 5:
                fragment.getPlaylistViewModel().changeAccessibility(playlistDetail.getId(), true);
                break;
            case 6:
                // For an empty playlist only a short toast is shown.
                // No reorder dialog opens.
                if (!playlistDetail.getSongsList().isEmpty()) {
                    ArrayList<Song> songsList = playlistDetail.getSongsList();
                    AppPreference appPreference = fragment.appPreference;
                    // appPreference is assigned from outside (see
                    // PlaylistFieldInjector.setAppPreference); if it is still unset, this branch
                    // throws UninitializedPropertyAccessException instead of opening the dialog.
                    if (appPreference != null) {
                        // The Farsi flag from preferences goes to the dialog, and the reordered
                        // list it produces goes to SongReorderHandler.
                        BaseDialogFragment songsDialog = new SongsDialog(songsList, appPreference.isFarsi(), new SongReorderHandler(fragment));
                        FragmentManager childFragmentManager3 = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "getChildFragmentManager(...)");
                        songsDialog.showSafely(childFragmentManager3);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                        throw null;
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.playlist_is_empty), Toast.LENGTH_SHORT).show();
                    break;
                }
        }
        // Each branch that completes returns Unit, so the handler fits a Kotlin one-argument
        // function type.
        return Unit.INSTANCE;
    }
}
