/*
 * Runnable that loads the image at coverUrl into the player's playerCover view through
 * CustomGlideModule.ImageLoader. It is built with the URL and the handler, and it reads the
 * binding only when it runs, not when it is built.
 */
package app.player;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.utils.CustomGlideModule;

public final class LoadBackgroundArtRunnable implements Runnable {
    public final String coverUrl;
    public final PlayerUiHandler handler;

    public LoadBackgroundArtRunnable(String str, PlayerUiHandler playerUiHandler) {
        this.coverUrl = str;
        this.handler = playerUiHandler;
    }

    @Override
    public final void run() {
        RequestOptions options = CustomGlideModule.songPlaceholderOptions;
        ImageView view = (ImageView) this.handler.binding.playerCover;
        CustomGlideModule.ImageLoader.load(this.coverUrl, view, null, 12);
    }
}
