/*
 * On a fresh launch with a valid stored login, records a device id once, stores whether storage
 * permission is held, and forwards to MainActivity with any deep-link query, then finishes.
 * Otherwise it shows the auth layout and pads its nav host for system-bar insets, since the window
 * draws edge to edge. attachBaseContext wraps the base context with the AppConfig fetched through
 * a Hilt entry point on the application.
 */
package com.valnodex.ui.views.activity_auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import auth.AuthActivityBase;
import auth.WindowInsetsPaddingListener;

import com.valnodex.R;
import com.valnodex.data.remote.ping.BooleanPreferenceWriter;
import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.utils.AppPreference;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import dagger.hilt.android.EntryPointAccessors;

import app.media2.DeviceUtils;
import app.media2.StoragePermission;

import app.config.AppConfig;

import javax.inject.Inject;


/**
 * Activity responsible for hosting the authentication navigation graph.
 * On a fresh start with a valid stored login it goes straight to MainActivity.
 */
public final class AuthActivity extends AuthActivityBase {

    public static final int ZERO = 0;

    /**
     * Entry-point interface that lets attachBaseContext obtain AppConfig from the application
     * component.
     */
    public interface ComponentProvider {
        AppConfig getAppConfig();
    }

    @Inject
    public AppPreference appPreference;

    @Override
    public final void attachBaseContext(final Context base) {
        final ComponentProvider entryPoint = EntryPointAccessors.fromApplication(base, ComponentProvider.class);
        final AppConfig component = entryPoint.getAppConfig();
        super.attachBaseContext(component.wrap(base));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        EdgeToEdge.enable(AuthActivity.this);
        super.onCreate(savedInstanceState);

        // Requiring no saved state means a recreated activity stays on the auth screen instead of
        // redirecting again.
        if (savedInstanceState == null && getAppPreference().isLoginValid()) {
            ensureDeviceUuid();
            getAppPreference().setStoragePermissionGranted(StoragePermission.hasStoragePermission(AuthActivity.this));
            startMainActivity();
            return;
        }

        setContentView(R.layout.activity_auth);

        final FragmentContainerView container = findViewById(R.id.nav_host_fragment);

        // Content extends under the system bars; the insets listener on the container supplies the
        // padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        final WindowInsetsPaddingListener windowInsetsPaddingListener = new WindowInsetsPaddingListener();
        ViewCompat.setOnApplyWindowInsetsListener(container, windowInsetsPaddingListener);
    }

    public final void ensureDeviceUuid() {
        // Absent flag counts as true, so the first call stores the Android ID as device_uuid and
        // then writes false; later calls change nothing.
        final boolean isUuidGenerated = getAppPreference().prefs.getBoolean("is_uuid_generated", true);
        if (isUuidGenerated) {
            final String androidId = DeviceUtils.getAndroidId(getContentResolver());
            getAppPreference().prefs.edit().putString("device_uuid", androidId).apply();
            BooleanPreferenceWriter.saveBoolean(getAppPreference().prefs, "is_uuid_generated", false);
        }
    }

    public final AppPreference getAppPreference() {
        return this.appPreference;
    }

    public final void startMainActivity() {
        final Intent intent = new Intent(AuthActivity.this, MainActivity.class);
        final Intent currentIntent = getIntent();
        if (null != currentIntent) {
            final Uri data = currentIntent.getData();
            if (null != data) {
                // Only the still-encoded query is passed: data with query a=1&b=2 gives the extra
                // "a=1&b=2".
                intent.putExtra("app_link", data.getEncodedQuery());
            }
        }
        startActivity(intent);
        // Finishing removes this activity, so Back from MainActivity does not return to it.
        finish();
    }
}
