/*
 * Applies authentication state changes. On authorization it saves the user's profile fields to
 * shared preferences and sends membership tags to Beacon, and on a kick it logs out. In every case
 * it posts the state to a LiveData for observers. Logout wipes the cache directory, the stream
 * session, the Beacon identity and all preferences, then posts OnLoggedOut.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.melvilia.sdk.Beacon;
import com.valnodex.data.remote.auth.AuthState;
import com.valnodex.data.remote.responses.authorize.AuthorizeUserInfo;
import com.valnodex.data.remote.responses.authorize.AuthorizeUserResponse;
import com.valnodex.utils.AppPreference;

import java.io.File;
import java.util.Date;

import app.playback.StreamUrlManager;

import app.livedata.AuthStateHolder;

import dagger.Lazy;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;

public final class AuthManager {

    public final Context context;
    /**
     * Resolved only inside logout, so no StreamUrlManager is built just to create this class.
     */
    public final Lazy<StreamUrlManager> sessionProvider;
    public final AppPreference preferences;
    public final MutableLiveData<AuthStateHolder<AuthState>> authStateLiveData;

    public AuthManager(AppPreference preferences, Context context, Lazy<StreamUrlManager> sessionProvider) {
        this.preferences = preferences;
        this.context = context;
        this.sessionProvider = sessionProvider;
        authStateLiveData = new MutableLiveData<>();
    }

    public final void onAuthStateChanged(AuthState state) {
        if (state instanceof AuthState.OnAuthorized) {
            AppPreference preferences = this.preferences;
            SharedPreferences sp = preferences.prefs;
            AuthorizeUserResponse authorizeUserResponse = state.getAuthorizeResponse();
            // A missing response or result throws NullPointerException here, before any preference
            // is written.
            kotlin.jvm.internal.Intrinsics.checkNotNull(authorizeUserResponse);
            AuthorizeUserInfo authorizeUserInfo = authorizeUserResponse.getResult();
            kotlin.jvm.internal.Intrinsics.checkNotNull(authorizeUserInfo);
            sp.edit()
                    .putBoolean("is_login", true)
                    .putFloat("licence_expire_at", authorizeUserInfo.getLicenseExpireAt())
                    .putString("public_id", authorizeUserInfo.getPublicId())
                    .putString("avatar", authorizeUserInfo.getAvatar())
                    .putString("name", authorizeUserInfo.getName())
                    .putString("username", authorizeUserInfo.getUsername())
                    .putBoolean("is_phone_number_verified", authorizeUserInfo.getPhoneVerified())
                    .putBoolean("is_email_verified", authorizeUserInfo.getUsernameVerified())
                    .apply();
            Pair<String, Object> tag1 = new Pair<>("isMember", preferences.isLicenceActive() ? 1 : 0);
            Pair<String, Object> tag2 = new Pair<>("clientType", "android");
            // apply() updates the in-memory preferences at once, so this reads back the value just
            // put. The value is taken as seconds and multiplied by 1000 into milliseconds, so
            // 1000.0 becomes 1,000,000 ms.
            Pair<String, Object> tag3 = new Pair<>("licenseExpireDate", new Date((long)(sp.getFloat("licence_expire_at", 0.0f) * (float) 1000)));
            Beacon.INSTANCE.addTags(MapsKt.mapOf(tag1, tag2, tag3));
        }
        else if (state instanceof AuthState.OnUserKicked) {
           logout();
        }
        // For a kick this is posted right after logout's OnLoggedOut. If both posts land before
        // the main thread runs, LiveData delivers only this last one.
        AuthStateHolder<AuthState> holder = new AuthStateHolder<>(state);
        authStateLiveData.postValue(holder);
    }

    public final void logout() {
        File cacheDir = context.getCacheDir();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        // Deletes the cache directory itself along with its contents.
        FilesKt.deleteRecursively(cacheDir);

        sessionProvider.get().clear();
        Beacon.INSTANCE.setUsername(null);
        Beacon.INSTANCE.setPhoneNumber(null);
        Beacon.INSTANCE.deleteAllTags();
        // Clears every key, is_login included.
        preferences.prefs.edit().clear().apply();
        AuthStateHolder<AuthState> holder = new AuthStateHolder<>(new AuthState.OnLoggedOut());
        authStateLiveData.postValue(holder);
    }
}
