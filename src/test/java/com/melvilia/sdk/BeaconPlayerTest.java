package com.melvilia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.valnodex.data.remote.responses.LoginResponse;
import com.valnodex.utils.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SparseServer;

/**
 * The push SDK as the app sets it up (BaseApplication: app id = package name, URL = base_url): it
 * registers the device as a player, and a login (AppPreference.saveLogin) sends the username and
 * the member tags to that player; a base_url set later moves it to that server. The SDK works on one
 * thread of its own, shared by the tests of this JVM: a request left by an earlier test may hold it
 * up to its 30 s timeout, so the waits here are longer.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconPlayerTest {

    /**
     * The SDK is started here by hand. The preference is written first, so BeaconOptions gets the
     * server's URL read back from it.
     */
    @Test
    public void loginSendsUsernameAndTagsToTheRegisteredPlayer() throws Exception {
        SparseServer server = new SparseServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Room's cross-process invalidation service (the app's database) is not bound under Robolectric.
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, "androidx.room.MultiInstanceInvalidationService"));
            AppPreference preference = new AppPreference();
            preference.prefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
            preference.setBaseUrl(server.baseUrl());
            Beacon.initialize(app, app.getPackageName(), new BeaconOptions(preference.getBaseUrl()));

            // Licence end in epoch seconds, 30 days ahead: now/1000 + 30 × 24 × 3600 = now +
            // 2,592,000 s.
            float licenceEnd = System.currentTimeMillis() / 1000f + 30 * 24 * 3600;
            preference.saveLogin(new LoginResponse(null, licenceEnd, true, false, licenceEnd, "Demo",
                    "demo@example.com", "token-1", "p-1", 0, null, null));

            JsonObject player = null;
            // Up to 400 × 100 ms = 40 s, past the SDK's 30 s timeout. It stops only once the SDK
            // holds a player id and the server's player has all three fields read below.
            for (int i = 0; i < 400 && (Beacon.getPlayerId() == null || player == null
                    || !player.has("tags") || !player.has("identifier")
                    || !player.has("external_user_id")); i++) {
                shadowOf(Looper.getMainLooper()).idle(); // the FCM token's Task answers on the main thread
                Thread.sleep(100);
                // Any player will do here: the next assertion requires there be exactly one.
                player = server.pushPlayers().values().stream().findFirst().orElse(null);
            }
            assertEquals(1, server.pushPlayers().size());
            assertEquals(app.getPackageName(), player.get("app_id").getAsString());
            assertTrue(player.has("identifier"));
            assertEquals("demo@example.com", player.get("external_user_id").getAsString());
            JsonObject tags = player.getAsJsonObject("tags");
            assertEquals(1, tags.get("isMember").getAsInt());
            assertEquals("android", tags.get("clientType").getAsString());
            assertTrue(tags.getAsJsonObject("licenseExpireDate").has("$date"));
            // The id the server assigned is the one the SDK kept.
            assertEquals(player.get("id").getAsString(), Beacon.getPlayerId());
        } finally {
            server.stop();
        }
    }

    /**
     * The start command sets base_url after the application (and with it the push SDK) started:
     * the push SDK then registers with that server, as the API calls go to it.
     */
    @Test
    public void aBaseUrlSetAfterTheStartPointsThePushSdkAtItsServer() throws Exception {
        SparseServer server = new SparseServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, "androidx.room.MultiInstanceInvalidationService"));
            // Only the preference changes here and Beacon.initialize is not called. A player on
            // this server therefore shows the SDK followed base_url. commit() writes before
            // returning.
            app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit();
            // Same 40 s bound as above.
            for (int i = 0; i < 400 && server.pushPlayers().isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertEquals(1, server.pushPlayers().size());
        } finally {
            server.stop();
        }
    }
}
