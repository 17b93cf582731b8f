/*
 * Dispatches a click by selector to one of five actions, casting target to the type each branch
 * needs. The actions are seeking the stream player 15 seconds forward, choosing automatic song
 * download quality, dismissing a playlist delegate, sending add-to-songs to a
 * PlaylistActionDelegate, or opening the downloads library sheet. An unset lateinit field such as
 * player or binding ends the click with Kotlin's UninitializedPropertyAccessException instead of
 * doing nothing.
 */
package ui.player;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;
import com.valnodex.ui.views.download.DownloadFragment;
import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

import app.download.viewmodel.DownloadsInitTask;

import app.ui.binding.SettingQualityBinding;

import app.ui.fragments.LibraryTabFragment;

import app.ui.fragments3.CloneActionDelegate;

import kotlin.jvm.internal.Intrinsics;

import sheet.SparseBottomSheetDialogFragment;

import ui.hilt.PlaylistActionDelegate;

import java.util.concurrent.TimeUnit;

import androidx.media3.exoplayer.ExoPlayer;
import app.ui.listeners.SongMenu;

// Click handler shared by several screens; selector chooses the action.
public final class StreamClickListener implements View.OnClickListener{
    /**
     * Cases 0 to 3 are named; 4, from the downloads constructor, and any other value reach the
     * default branch.
     */
    public final int selector;
    public final Object target;

    public StreamClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                StreamMusicVideoActivity activity = (StreamMusicVideoActivity) this.target;
                // Each read of activity.player is checked again;
                // throwUninitializedPropertyAccessException throws on its own, so the throw null
                // after it never runs.
                ExoPlayer player = activity.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // Target is the current position plus 15000 ms, e.g. 40000 becomes 55000.
                long currentPosition = player.getCurrentPosition() + TimeUnit.SECONDS.toMillis(15L);
                ExoPlayer player2 = activity.player;
                if (player2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // Seeks only when the target is before the end: at 100000 ms with a 110000 ms
                // duration the target 115000 is past it, so the click does nothing. ExoPlayer
                // reports an unknown duration as a large negative value, which also blocks the
                // seek.
                if (currentPosition < player2.getDuration()) {
                    ExoPlayer player3 = activity.player;
                    if (player3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    player3.seekTo(currentPosition);
                    break;
                }
                break;
            case 1:
                SettingQualityFragment fragment = (SettingQualityFragment) this.target;
                // The preference is written first, so it stays saved even if binding is unset and
                // the check below throws.
                fragment.getAppPreference().setSongsDownloadQuality("auto");
                SettingQualityBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the "auto" download check mark stays visible; INVISIBLE keeps the other
                // marks' space.
                binding.downloadQualityAutoCheck.setVisibility(View.VISIBLE);
                SettingQualityBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.downloadQualityNormalCheck.setVisibility(View.INVISIBLE);
                SettingQualityBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.downloadQualityHighCheck.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ((CloneActionDelegate) this.target).dismiss();
                break;
            case 3:
                PlaylistActionDelegate delegate = (PlaylistActionDelegate) this.target;
                // onAction receives AddToSongs before dismiss() runs on the same delegate.
                delegate.onAction.invoke(SongMenu.MenuItem.AddToSongs);
                delegate.dismiss();
                break;
            default:
                Fragment fragment2 = (DownloadFragment) this.target;
                // The sheet gets a DownloadsInitTask built from this fragment and 0, and is shown
                // on the fragment's child manager, so its lifetime follows that fragment.
                SparseBottomSheetDialogFragment libraryTabFragment = new LibraryTabFragment(new DownloadsInitTask(fragment2, 0));
                FragmentManager fragmentManager = fragment2.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                libraryTabFragment.show(fragmentManager);
                break;
        }
    }

    /** The downloads screen's more button (DownloadsMoreClickListener(fragment)): the default branch. */
    public StreamClickListener(DownloadFragment fragment) {
        // 4 matches no case label, so these clicks go to the default downloads branch.
        this(fragment, 4);
    }
}
