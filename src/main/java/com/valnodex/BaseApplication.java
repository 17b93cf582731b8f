package com.valnodex;

import android.content.SharedPreferences;

import androidx.appfunctions.service.AppFunctionConfiguration;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.melvilia.sdk.Beacon;
import com.melvilia.sdk.BeaconOptions;
import com.melvilia.sdk.PushTokenCallback;
import com.valnodex.utils.AppPreference;

import java.io.File;

import javax.inject.Inject;

import app.assistant.AudioListeningTracker;
import app.assistant.MediaAssistant;
import app.component.InjectingApplication;
import app.component.MediaAssistantProvider;
import app.component.NotificationOpenedHandler;
import app.core.AppFonts;
import dagger.Lazy;

/**
 * The application: its fields are injected by AppComponent.inject before onCreate goes on. It
 * opens the media cache shared by the player and the music video screen, and sets up the push SDK.
 */
public class BaseApplication extends InjectingApplication implements AppFunctionConfiguration.Provider {

    /** Media cache of the player and the video stream (one SimpleCache per folder). */
    public static SimpleCache cache;

    @Inject
    public AppPreference appPreference;

    @Inject
    public AppFonts appFonts;

    @Inject
    public Lazy<MediaAssistant> mediaAssistant;

    @Inject
    public Lazy<AudioListeningTracker> audioListeningTracker;

    @Override
    public void onCreate() {
        // Must stay first: appPreference is read below.
        super.onCreate();
        // SimpleCache locks its folder, and a second instance on the same folder throws, so one
        // instance per process is kept.
        if (cache == null) {
            // Least recently used spans are evicted past MEDIA_CACHE_BYTES: 256 × 1024 × 1024 =
            // 268,435,456 bytes.
            cache = new SimpleCache(new File(getCacheDir(), "media"),
                    new LeastRecentlyUsedCacheEvictor(MEDIA_CACHE_BYTES), new StandaloneDatabaseProvider(this));
        }
        // The push SDK registers this device with the server behind base_url; an opened
        // notification with a link opens MainActivity, a new player id is kept in the preferences.
        Beacon.setOnNotificationOpened(new NotificationOpenedHandler(this));
        Beacon.setOnPlayerIdChanged(new PushTokenCallback(this, 1));
        // The handlers are set before initialize, so they are in place from its first call.
        Beacon.initialize(this, getPackageName(), new BeaconOptions(appPreference.getBaseUrl()));
        // The preferences keep listeners only weakly; holding this one in a field keeps it alive.
        appPreference.prefs.registerOnSharedPreferenceChangeListener(pushServerListener);
    }

    /**
     * The push SDK follows base_url as the API does: a base_url set after the start (the domain
     * chosen, or the start command's stand-in) sets it up again against that server.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener pushServerListener = (prefs, key) -> {
        // key can be null when the preferences are cleared; calling equals on the constant handles
        // that.
        if ("base_url".equals(key)) {
            Beacon.initialize(this, getPackageName(), new BeaconOptions(appPreference.getBaseUrl()));
        }
    };

    /** The assistant's invoker (app.assistant.MediaAssistantFunctionInvoker) takes its MediaAssistant from the DI graph. */
    @Override
    public AppFunctionConfiguration getAppFunctionConfiguration() {
        return new AppFunctionConfiguration.Builder().addEnclosingClassFactory(MediaAssistant.class, new MediaAssistantProvider(this)).build();
    }

    public final AppPreference getAppPreference() {
        return appPreference;
    }

    /** Upper bound of the media cache on disk. */
    public static final long MEDIA_CACHE_BYTES = 256L * 1024 * 1024;
}
