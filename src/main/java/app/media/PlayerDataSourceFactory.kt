package app.media

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import com.valnodex.BaseApplication

/**
 * Player reads: network streams go through the application's media cache, local files and content
 * URIs are read directly.
 */
class PlayerDataSourceFactory(context: Context) : DataSource.Factory {
    /**
     * DefaultDataSource sends only network URIs through the cache; file and content URIs skip it.
     * Redirects may switch between http and https. After a cache error, the rest of that read
     * skips the cache.
     */
    private val factory =
        DefaultDataSource.Factory(
            context,
            CacheDataSource.Factory()
                .setCache(BaseApplication.cache)
                .setUpstreamDataSourceFactory(
                    DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true),
                )
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR),
        )

    override fun createDataSource(): DataSource = factory.createDataSource()
}
