/*
 * Cancels the current song's download. It hides the stop-download button and the progress
 * indicator, shows the add-to-library button, and points the neighbouring controls' focus at that
 * button. It then asks the handler's actions to cancel the download for currentSongId.
 */
package app.player;

import android.view.View;

import app.ui.binding.PlayerUiLayoutBinding;

import views.ViewUtils;

public final class PlayNowClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public PlayNowClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        PlayerUiLayoutBinding binding = handler.binding;
        ViewUtils.hide(binding.stopDownload);
        binding.downloadProgress.hide();
        View downloadButton = binding.addToLibrary;
        ViewUtils.show(downloadButton);
        // These focus links were pointed at the stop button, which is now hidden, so D-pad
        // navigation is redirected to the visible add-to-library button.
        binding.currentPlaylistToggle.setNextFocusLeftId(downloadButton.getId());
        binding.subtitleToggle.setNextFocusRightId(downloadButton.getId());
        binding.playerPrevious.setNextFocusDownId(downloadButton.getId());
        binding.playerPlayPause.setNextFocusDownId(downloadButton.getId());
        binding.playerNext.setNextFocusDownId(downloadButton.getId());
        handler.actions.cancelDownload(handler.nowPlaying.currentSongId);
    }
}
