/*
 * Gives Glide's disk cache the arts folder inside the app's files directory, read from a Context
 * that is stored as a plain Object.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class CacheDirectoryProvider implements DiskLruCacheFactory.CacheDirectoryGetter {

    public final Object owner;
    public CacheDirectoryProvider(Object owner) {
        this.owner = owner;
    }

    @Override
    public File getCacheDirectory() {
        // owner must be a Context, or this cast throws ClassCastException.
        Context context = (Context) owner;
        File filesDir = context.getFilesDir();
        return new File(filesDir, "/arts/");
    }

}
