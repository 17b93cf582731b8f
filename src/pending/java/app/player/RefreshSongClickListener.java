package app.player;

import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnodex.data.local.models.song.Song;

import app.ui.binding.PlayerUiLayoutBinding;

import views.ViewUtils;

/**
 * Switches to the in-progress download state, then starts a download of the current song.
 */
public final class RefreshSongClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public RefreshSongClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        PlayerUiLayoutBinding binding = handler.binding;
        ViewUtils.hide(binding.downloadButton);
        ViewUtils.show(binding.cancelDownloadButton);
        // Show the progress indicator, after its show delay if it has one.
        CircularProgressIndicator progress = binding.downloadProgress;
        // These are the indicator's delayed-show runnable and its show delay in milliseconds.
        Runnable delayedShow = progress.w;
        int showDelay = progress.o;
        if (showDelay > 0) {
            // Removing the pending callback first stops repeated clicks from stacking several
            // delayed shows.
            progress.removeCallbacks(delayedShow);
            progress.postDelayed(delayedShow, showDelay);
        } else {
            delayedShow.run();
        }
        View rightAction = binding.rightActionButton;
        View cancelButton = binding.cancelDownloadButton;
        // Focus links are moved to the cancel button because the download button it replaces is
        // now hidden.
        rightAction.setNextFocusLeftId(cancelButton.getId());
        binding.leftActionButton.setNextFocusRightId(cancelButton.getId());
        binding.topActionOne.setNextFocusDownId(cancelButton.getId());
        binding.topActionTwo.setNextFocusDownId(cancelButton.getId());
        binding.topActionThree.setNextFocusDownId(cancelButton.getId());
        Song song = handler.nowPlaying.getCurrentSong();
        // With no current song, the UI still switches to the downloading state but no download
        // starts.
        if (song != null) {
            handler.actions.downloadSong(song);
        }
    }
}
