package com.valnodex;

import android.app.Application;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * The application. It opens the media cache shared by the player and the music video screen.
 * (First step: the DI graph's injection and the push SDK set-up join it once app/component compiles.)
 */
public class BaseApplication extends Application {

    /** Media cache of the player and the video stream (one SimpleCache per folder). */
    public static SimpleCache cache;

    @Override
    public void onCreate() {
        super.onCreate();
        if (cache == null) {
            cache = new SimpleCache(new File(getCacheDir(), "media"),
                    new LeastRecentlyUsedCacheEvictor(MEDIA_CACHE_BYTES), new StandaloneDatabaseProvider(this));
        }
    }

    /** Upper bound of the media cache on disk. */
    public static final long MEDIA_CACHE_BYTES = 256L * 1024 * 1024;
}
