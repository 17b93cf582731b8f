package app.core;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

import player.MediaPlayerControl;
import playerutil.CallbackHolder;
import session.MediaSessionController;

public final class CacheDirectoryProvider implements DiskLruCacheFactory.CacheDirectoryGetter, CallbackHolder.Callback {

    public final Object owner;
    public CacheDirectoryProvider(Object owner) {
        this.owner = owner;
    }

    @Override
    public File getCacheDirectory() {
        Context context = (Context) owner;
        File filesDir = context.getFilesDir();
        return new File(filesDir, "/arts/");
    }

    @Override
    public void invoke(Object medSrc) {
        MediaSessionController.ControllerInfo self = (MediaSessionController.ControllerInfo) owner;
        MediaPlayerControl.StateListener mediaPlayer = (MediaPlayerControl.StateListener) medSrc;
        mediaPlayer.onStateChanged(4, self.playerInfo.stateValue);
    }
}
