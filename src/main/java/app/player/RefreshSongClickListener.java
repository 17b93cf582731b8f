/*
 * Starts downloading the current song. It swaps the add-to-library button for the stop-download
 * button, shows the progress indicator, and points the neighbouring controls' focus at the stop
 * button. It then asks the handler's actions to download the current song. The UI switches even
 * when no song is current, but in that case no download starts.
 */
package app.player;

import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnodex.data.local.models.song.Song;

import app.ui.binding.PlayerUiLayoutBinding;

import views.ViewUtils;

public final class RefreshSongClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public RefreshSongClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        PlayerUiLayoutBinding binding = handler.binding;
        ViewUtils.hide(binding.addToLibrary);
        ViewUtils.show(binding.stopDownload);
        // Show the progress indicator, after its show delay if it has one.
        CircularProgressIndicator progress = binding.downloadProgress;
        progress.show();
        View rightAction = binding.currentPlaylistToggle;
        View cancelButton = binding.stopDownload;
        // These links are the counterpart of the ones the cancel listener points back at
        // addToLibrary, so D-pad navigation always reaches whichever button is visible.
        rightAction.setNextFocusLeftId(cancelButton.getId());
        binding.subtitleToggle.setNextFocusRightId(cancelButton.getId());
        binding.playerPrevious.setNextFocusDownId(cancelButton.getId());
        binding.playerPlayPause.setNextFocusDownId(cancelButton.getId());
        binding.playerNext.setNextFocusDownId(cancelButton.getId());
        Song song = handler.nowPlaying.getCurrentSong();
        if (song != null) {
            handler.actions.downloadSong(song);
        }
    }
}
