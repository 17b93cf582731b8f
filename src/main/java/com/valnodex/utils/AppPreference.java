/*
 * Wraps one SharedPreferences instance, prefs, as typed getters and setters for account, playback,
 * storage, language and library settings; prefs must be assigned before any call. Single keys are
 * written through PreferenceWriter or BooleanPreferenceWriter, and several keys at once go through
 * a single edit().apply(). Getters return defaults for missing keys. Expiry times are stored as
 * float seconds and multiplied by 1000 before they are compared with System.currentTimeMillis().
 * saveLogin writes the session keys together and then passes the username, phone number and
 * licence tags to Beacon.
 */
package com.valnodex.utils;

import android.content.SharedPreferences;

import com.melvilia.sdk.Beacon;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodex.data.remote.ping.BooleanPreferenceWriter;
import com.valnodex.data.remote.responses.LoginResponse;
import com.valnodex.data.remote.responses.Profile;
import com.valnodex.data.remote.responses.RegisterResponse;

import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import model.Country;

import storage.StorageLocation;

public final class AppPreference {
    public SharedPreferences prefs;

    public final void setCurrentCountry(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PreferenceWriter.saveString(prefs, "current_country", value);
    }

    /**
     * Stores the enum constant's name(), which getStorageType turns back with valueOf. Renaming a
     * constant would make values already stored fail to load.
     */
    public final void setStorageType(StorageLocation value) {
        Intrinsics.checkNotNullParameter(value, "value");
        prefs.edit().putString("storage_type", value.name()).apply();
    }

    public final void setLastArtistName(String artist) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        PreferenceWriter.saveString(prefs, "last_artist_name", artist);
    }

    public final void setStoragePermissionGranted(boolean granted) {
        BooleanPreferenceWriter.saveBoolean(prefs, "is_storage_permission_granted", granted);
    }

    public final void setSongsStreamQuality(String quality) {
        PreferenceWriter.saveString(prefs, "songs_stream_quality", quality);
    }

    public final void setSongsDownloadQuality(String quality) {
        PreferenceWriter.saveString(prefs, "songs_download_quality", quality);
    }

    public final void setRecentItemId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PreferenceWriter.saveString(prefs, "recent_item_id", value);
    }

    public final void setRecentItemTitle(String title) {
        PreferenceWriter.saveString(prefs, "recent_item_title", title);
    }

    public final void setRecentItemArtist(String artist) {
        PreferenceWriter.saveString(prefs, "recent_item_artist", artist);
    }

    public final void setRecentItemArtwork(String artwork) {
        PreferenceWriter.saveString(prefs, "recent_item_artwork", artwork);
    }

    public final void setRecentItemUri(String uri) {
        PreferenceWriter.saveString(prefs, "recent_item_uri", uri);
    }

    /**
     * Returns "" when the key is absent, so callers never receive null.
     */
    public final String getToken() {
        String token = prefs.getString("token", "");
        if (token == null) {
            return "";
        }

        return token;
    }

    /**
     * The "" default covers a missing key, and checkNotNull throws NullPointerException only if
     * null comes back anyway.
     */
    public final String getDeviceUuid() {
        String deviceUuid = prefs.getString("device_uuid", "");
        Intrinsics.checkNotNull(deviceUuid);
        return deviceUuid;
    }

    /**
     * With a saved value of ["Songs","Albums"], this returns that two-item list in stored order.
     * Before LibraryTabOrdersFragment first saves, it returns the five default names in the order
     * shown.
     */
    public final List<String> getLibraryTabList() {
        String json = prefs.getString("library_tab_list", null);
        if (json != null) {
            TypeToken token = new TypeToken<List<? extends String>>() {};
            Object tabs = new Gson().fromJson(json, token.getType());
            Intrinsics.checkNotNull(tabs);
            return (List) tabs;
        }

        return CollectionsKt.listOf(new String[]{"Playlists", "Albums", "Artists", "Songs", "Videos"});
    }

    public final Country getCountry() {
        // The country is read from the key "isIran", with "Iran" as the default. Any stored name
        // that matches no Country constant makes valueOf throw IllegalArgumentException.
        String country = prefs.getString("isIran", "Iran");
        return Country.valueOf(country == null ? "" : country);
    }

    public final StorageLocation getStorageType() {
        // When the key is unset, this yields valueOf("MustSelect"). As with getCountry, a name
        // that matches no constant throws IllegalArgumentException.
        String storageType = prefs.getString("storage_type", "MustSelect");
        return StorageLocation.valueOf(storageType == null ? "" : storageType);
    }

    // Where no language is set, English: the language the app's own code sets (MyLibraryActivity).
    public final String getAppLanguage() {
        String language = prefs.getString("app_language", "en");
        Intrinsics.checkNotNull(language);
        return language;
    }

    public final String getSongsDownloadQuality() {
        String quality = prefs.getString("songs_download_quality", "auto");
        Intrinsics.checkNotNull(quality);
        return quality;
    }

    /**
     * Falls back to a built-in default address until setBaseUrl stores a different one.
     */
    public final String getBaseUrl() {
        String baseUrl = prefs.getString("base_url", "https://api.example");
        Intrinsics.checkNotNull(baseUrl);
        return baseUrl;
    }

    public final void setBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        PreferenceWriter.saveString(prefs, "base_url", baseUrl);
    }

    /** The bearer token, also the key string the server's encrypted replies are cut from. */
    public final String getAccessToken() {
        return this.getToken();
    }

    /**
     * Same value as getAccessToken and getToken: all three read the "token" key that saveLogin
     * writes.
     */
    public final String getCryptoKey() {
        return this.getToken();
    }

    public final SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public final String getPhoneNumber() {
        String phoneNumber = prefs.getString("phone_number", "");
        Intrinsics.checkNotNull(phoneNumber);
        return phoneNumber;
    }

    /**
     * The stored value is in seconds and is scaled to milliseconds in float arithmetic: 1500.0
     * becomes 1,500,000 ms, and the licence is active while the current time is below that. When
     * the key is unset, 0.0 makes this false.
     */
    public final boolean isLicenceActive() {
        long millis = System.currentTimeMillis();
        return millis < (float)1000 * prefs.getFloat("licence_expire_at", 0.0F);
    }

    /**
     * Checks only the flag; isLoginValid also requires the token to be unexpired.
     */
    public final boolean isLoggedIn() {
        return prefs.getBoolean("is_login", false);
    }

    /** Gesture navigation with this setting on doubles the side insets (NavBarInsetsListener); false until set. */
    public final boolean isGestureNavigation() {
        return prefs.getBoolean("is_gesture_navigation", false);
    }

    public final boolean isFarsi() {
        // Exact match on "fa"; with the "en" default, this is false.
        return this.getAppLanguage().equals("fa");
    }

    public final boolean isLoginValid() {
        boolean isLogin = this.prefs.getBoolean("is_login", false);
        // The cast applies before the multiplication, so fractional seconds are dropped: 1500.7
        // becomes 1500, and then 1,500,000 ms.
        long expireAt = (long) this.prefs.getFloat("token_expire_at", 0.0F) * 1000;
        long currentTime = System.currentTimeMillis();
        return isLogin && (new Date(expireAt)).compareTo(new Date(currentTime)) > 0;
    }

    /**
     * Writes the trial expiry in seconds and the trial length in hours in one apply; readProfile
     * later scales trial_expire_at to milliseconds.
     */
    public final void saveTrialInfo(RegisterResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        prefs.edit().putFloat("trial_expire_at", response.getExpireAt()).putInt("trial_duration", response.getFreeTrialHours()).apply();
    }

    /**
     * Builds a Profile from stored keys, with each expiry scaled from seconds to milliseconds.
     * Missing strings become "" and missing flags become false. public_id is read twice and passed
     * as both the first and third arguments, and the token comes from getToken.
     */
    public static final Profile readProfile(AppPreference preference) {
        SharedPreferences prefs = preference.prefs;
        String publicIdValue = prefs.getString("public_id", "");
        String publicId = publicIdValue == null ? "" : publicIdValue;
        float millisPerSecond = 1000;
        float trialExpireAt = prefs.getFloat("trial_expire_at", 0.0F) * millisPerSecond;
        String secondPublicIdValue = prefs.getString("public_id", "");
        String secondPublicId = secondPublicIdValue == null ? "" : secondPublicIdValue;
        float tokenExpireAt = prefs.getFloat("token_expire_at", 0.0F) * millisPerSecond;
        String usernameValue = prefs.getString("username", "");
        String username = usernameValue == null ? "" : usernameValue;
        String nameValue = prefs.getString("name", "");
        String name = nameValue == null ? "" : nameValue;
        boolean phoneVerified = prefs.getBoolean("is_phone_number_verified", false);
        boolean emailVerified = prefs.getBoolean("is_email_verified", false);
        String avatar = prefs.getString("avatar", "");
        return new Profile(publicId, trialExpireAt, secondPublicId, prefs.getFloat("licence_expire_at", 0.0F) * millisPerSecond,
                preference.getToken(), tokenExpireAt, username, avatar == null ? "" : avatar, name, phoneVerified, emailVerified);
    }

    public final void setUserSongsUpdatedAt(String updatedAt) {
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        PreferenceWriter.saveString(prefs, "user_songs_updated_at", updatedAt);
    }

    public final void setUserMusicVideoUpdatedAt(String updatedAt) {
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        PreferenceWriter.saveString(prefs, "user_music_video_updated_at", updatedAt);
    }

    public final void setUserPlaylistUpdatedAt(String updatedAt) {
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        PreferenceWriter.saveString(prefs, "user_playlist_updated_at", updatedAt);
    }

    public final void clearUpdatedTimestamps() {
        // Resets all five user_*_updated_at keys to "" in one edit, including the album and artist
        // keys.
        prefs.edit().putString("user_songs_updated_at", "").putString("user_album_updated_at", "").putString("user_artist_updated_at", "").putString("user_music_video_updated_at", "").putString("user_playlist_updated_at", "").apply();
    }

    public final void saveLogin(LoginResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        SharedPreferences preferences = prefs;
        // Also sets is_first_run to true and is_beacon_player_id_sent to false, so each login
        // starts those two flags fresh.
        preferences.edit().putBoolean("is_login", true).putString("token", response.getToken()).putFloat("token_expire_at", response.getTokenExpireAt()).putFloat("licence_expire_at", response.getLicenseExpireAt()).putString("public_id", response.getPublicId()).putString("avatar", response.getAvatar()).putString("name", response.getName()).putString("username", response.getUsername()).putBoolean("is_phone_number_verified", response.getPhoneVerified()).putBoolean("is_email_verified", response.getUsernameVerified()).putBoolean("is_first_run", true).putBoolean("is_beacon_player_id_sent", false).apply();
        Beacon.setUsername(response.getUsername());
        // phone_number is not among the keys written above, so Beacon receives it only if it was
        // stored earlier and is non-empty.
        if (this.getPhoneNumber().length() > 0) {
            Beacon.setPhoneNumber(this.getPhoneNumber());
        }

        // apply() updates the in-memory preferences at once, so isLicenceActive already sees the
        // licence expiry just saved.
        Integer isMember = this.isLicenceActive() ? 1 : 0;
        Pair memberTag = new Pair<>("isMember", isMember);
        Pair clientTag = new Pair<>("clientType", "android");
        // Converts the licence expiry from seconds to a Date in milliseconds, the same scaling
        // isLicenceActive uses.
        Date licenseExpireDate = new Date((long) (preferences.getFloat("licence_expire_at", 0.0F) * 1000));
        Beacon.addTags(MapsKt.mapOf(memberTag, clientTag, new Pair<>("licenseExpireDate", licenseExpireDate)));
    }

    public final void markProfileForUpdate() {
        BooleanPreferenceWriter.saveBoolean(prefs, "should_update_profile", true);
    }
}
