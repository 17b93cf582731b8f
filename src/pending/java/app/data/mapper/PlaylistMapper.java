package app.data.mapper;

import android.os.Bundle;

import com.valnodex.data.local.models.playlist.Playlist;

import image.PhotoUrlResolver;

import app.json.r_2;
import app.json.s_2;

import lk.k_2;

import app.repository.JsonStringReader;

public final class PlaylistMapper {

    /**
     * The photo value comes from PhotoUrlResolver rather than straight from the playlist, so the
     * Bundle carries the resolved URL.
     */
    public static Bundle createPlaylistArgs(Playlist playlist, boolean isFromLibrary) {
        k_2.e(playlist, "playlist");
        Bundle playlistArgs = new Bundle();
        playlistArgs.putString("playlistId", playlist.getPlaylistId());
        playlistArgs.putString("title", playlist.getTitle());
        playlistArgs.putString("subtitle", playlist.getSubtitle());
        playlistArgs.putString("photo", PhotoUrlResolver.resolve(playlist));
        playlistArgs.putBoolean("isPrivate", playlist.isPrivate());
        playlistArgs.putBoolean("canEdit", playlist.getCanEdit());
        playlistArgs.putBoolean("shouldUpdate", playlist.getShouldUpdate());
        // fromLibrary is set by the caller here, unlike the artist arguments, where it is always
        // false.
        playlistArgs.putBoolean("fromLibrary", isFromLibrary);
        return playlistArgs;
    }

    /**
     * id and title are required and read directly; every other field falls back to an empty string
     * or false when it is absent or JSON null.
     */
    public static Playlist toPlaylist(s_2 itemObject) {
        k_2.e(itemObject, "itemObject");
        String id = itemObject.s("id").o();
        String title = itemObject.s("title").o();
        String subtitle = itemObject.k.containsKey("subtitle") ? (itemObject.s("subtitle") instanceof r_2 ? "" : JsonStringReader.readJsonString(itemObject, "subtitle", "getAsString(...)")) : "";
        String photo = itemObject.k.containsKey("photo") ? (itemObject.s("photo") instanceof r_2 ? "" : JsonStringReader.readJsonString(itemObject, "photo", "getAsString(...)")) : "";
        String thumbnail = itemObject.k.containsKey("thumbnail") ? (itemObject.s("thumbnail") instanceof r_2 ? "" : JsonStringReader.readJsonString(itemObject, "thumbnail", "getAsString(...)")) : "";
        // A boolean is true only when the key exists, its value is not JSON null and it holds
        // true.
        boolean isFollowing = itemObject.k.containsKey("isFollowing") ? (!(itemObject.s("isFollowing") instanceof r_2) && itemObject.s("isFollowing").d()) : false;
        boolean isPrivate = itemObject.k.containsKey("isPrivate") ? (!(itemObject.s("isPrivate") instanceof r_2) && itemObject.s("isPrivate").d()) : false;
        boolean canEdit = itemObject.k.containsKey("canEdit") && !(itemObject.s("canEdit") instanceof r_2) && itemObject.s("canEdit").d();
        String updatedAt = itemObject.k.containsKey("updatedAt") ? (itemObject.s("updatedAt") instanceof r_2 ? "" : JsonStringReader.readJsonString(itemObject, "updatedAt", "getAsString(...)")) : "";
        String shareLink = itemObject.k.containsKey("shareLink") ? (itemObject.s("shareLink") instanceof r_2 ? "" : JsonStringReader.readJsonString(itemObject, "shareLink", "getAsString(...)")) : "";
        k_2.b(id);
        k_2.b(title);
        // 1024 and null select the default value for the remaining constructor parameter
        return new Playlist(id, title, subtitle, photo, thumbnail, isFollowing, isPrivate, updatedAt, canEdit, shareLink, false, 1024, null);
    }
}
