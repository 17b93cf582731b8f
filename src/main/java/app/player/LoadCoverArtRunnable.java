/*
 * Runnable that loads the image at coverUrl into the panel header's cover view through
 * CustomGlideModule.ImageLoader. It is built with the URL and the handler, and it reads the
 * binding only when it runs, not when it is constructed.
 */
package app.player;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.utils.CustomGlideModule;

public final class LoadCoverArtRunnable implements Runnable {
    public final String coverUrl;
    public final PlayerUiHandler handler;

    public LoadCoverArtRunnable(String str, PlayerUiHandler playerUiHandler) {
        this.coverUrl = str;
        this.handler = playerUiHandler;
    }

    @Override
    public final void run() {
        RequestOptions options = CustomGlideModule.songPlaceholderOptions;
        ShapeableImageView coverArt = this.handler.binding.panelHeaderCover;
        CustomGlideModule.ImageLoader.load(this.coverUrl, coverArt, null, 12);
    }
}
