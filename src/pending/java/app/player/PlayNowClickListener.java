package app.player;

import android.view.View;

import app.ui.binding.PlayerUiLayoutBinding;

import views.ViewUtils;

/**
 * Goes back from the downloading state to the download button and cancels the download by song id.
 */
public final class PlayNowClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public PlayNowClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        PlayerUiLayoutBinding binding = handler.binding;
        ViewUtils.hide(binding.cancelDownloadButton);
        // Hides the progress indicator through its b() method.
        binding.downloadProgress.b();
        View downloadButton = binding.downloadButton;
        ViewUtils.show(downloadButton);
        // Focus links point at the download button again, undoing what RefreshSongClickListener
        // set.
        binding.rightActionButton.setNextFocusLeftId(downloadButton.getId());
        binding.leftActionButton.setNextFocusRightId(downloadButton.getId());
        binding.topActionOne.setNextFocusDownId(downloadButton.getId());
        binding.topActionTwo.setNextFocusDownId(downloadButton.getId());
        binding.topActionThree.setNextFocusDownId(downloadButton.getId());
        handler.actions.cancelDownload(handler.nowPlaying.songId);
    }
}
