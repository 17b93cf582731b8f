/*
 * Runs the bottom-sheet option chosen for a playlist, picked by the action's ordinal: share a text
 * link through the system chooser, send the songs to the playback view model as ShareFiles, report
 * the playlist, or clone it in a view-model coroutine. The fragment and playlist are captured at
 * construction, so every action uses the detail object as it was when the handler was made. Any
 * ordinal other than 0 to 3 throws NoWhenBranchMatchedException.
 */
package app.playlist.detail;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import app.playback.events.PlayerEvent;
import app.playback.events.PlayerAction;
import app.report.ui.VideoType;
import com.valnodex.R;
import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sheet.PlaylistBottomSheetAction;

import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Handles actions from the bottom sheet playlist option menu (share, report, clone, share video). */
public final class PlaylistBottomActionHandler implements Function1 {
    public final PlayListDetailFragment fragment;
    public final PlaylistDetail playlist;

    public PlaylistBottomActionHandler(PlayListDetailFragment fragment, PlaylistDetail playlist) {
        this.fragment = fragment;
        this.playlist = playlist;
    }

    @Override
    public Object invoke(Object obj) {
        PlaylistBottomSheetAction.PlaylistOptionAction action =
                (PlaylistBottomSheetAction.PlaylistOptionAction) obj;
        Intrinsics.checkNotNullParameter(action, "action");
        // Branching on the ordinal ties behaviour to the declaration order of
        // PlaylistOptionAction, so reordering its constants changes which action runs.
        int ordinal = action.ordinal();
        PlayListDetailFragment fragment2 = this.fragment;
        PlaylistDetail playlist2 = this.playlist;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Ordinal 1 passes the whole song list without an emptiness check, unlike the
                // overflow-menu version of the same action.
                fragment2.getPlaybackViewModel().dispatch(new PlayerAction.OnSetQueue(
                        playlist2.getSongsList(), PlayerEvent.ShareFiles));
            } else if (ordinal == 2) {
                // Ordinal 2 reports the playlist by its id, typed as Playlists, along with its
                // title, subtitle and photo.
                fragment2.getPlaybackViewModel().report(playlist2.getId(), VideoType.Playlists,
                        playlist2.getTitle(), playlist2.getSubtitle(), playlist2.getPhoto());
            } else {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                PlaylistDetailViewModel viewModel = fragment2.getPlaylistViewModel();
                viewModel.getClass();
                // Ordinal 3 launches ClonePlaylistJob in viewModelScope, so the job is cancelled
                // if the view model is cleared. The method returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ClonePlaylistJob(viewModel, null));
            }
        } else {
            // Ordinal 0 formats the share text from two arguments, title first and share link
            // second, so the format string must take them in that order.
            String string = fragment2.getString(R.string.share_playlist_link_formatter);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String shareFormat = String.format(string, Arrays.copyOf(
                    new Object[]{playlist2.getTitle(), playlist2.getShareLink()}, 2));
            Context requireContext = fragment2.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareFormat);
            // The plain-text ACTION_SEND intent is wrapped in a chooser titled with
            // share_choose_title.
            requireContext.startActivity(Intent.createChooser(intent,
                    requireContext.getString(R.string.share_choose_title)));
        }
        return Unit.INSTANCE;
    }
}
