/*
 * Maps playlist JSON into a Playlist and turns a Playlist back into a Bundle of navigation
 * arguments. The Bundle carries the model's id, texts, flags and a resolved photo, plus whether
 * the caller opened it from the library. Parsing fills each optional field with an empty string or
 * false when its key is missing or JSON null.
 */
package app.data.mapper;

import android.os.Bundle;

import com.valnodex.data.local.models.playlist.Playlist;

import image.PhotoUrlResolver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import app.repository.JsonStringReader;

public final class PlaylistMapper {

    public static Bundle createPlaylistArgs(Playlist playlist, boolean isFromLibrary) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Bundle playlistArgs = new Bundle();
        playlistArgs.putString("playlistId", playlist.getPlaylistId());
        playlistArgs.putString("title", playlist.getTitle());
        playlistArgs.putString("subtitle", playlist.getSubtitle());
        // The photo is taken from PhotoUrlResolver given the whole playlist, not from the raw
        // photo field.
        playlistArgs.putString("photo", PhotoUrlResolver.resolve(playlist));
        playlistArgs.putBoolean("isPrivate", playlist.isPrivate());
        playlistArgs.putBoolean("canEdit", playlist.getCanEdit());
        // shouldUpdate is copied from the model; playlists built by toPlaylist always carry true.
        playlistArgs.putBoolean("shouldUpdate", playlist.getShouldUpdate());
        playlistArgs.putBoolean("fromLibrary", isFromLibrary);
        return playlistArgs;
    }

    public static Playlist toPlaylist(JsonObject itemObject) {
        Intrinsics.checkNotNullParameter(itemObject, "itemObject");
        // id and title must be present: a missing key makes get return null and getAsString throw
        // a NullPointerException, so the call fails instead of producing a partial playlist.
        String id = itemObject.get("id").getAsString();
        String title = itemObject.get("title").getAsString();
        String subtitle = itemObject.has("subtitle") ? (itemObject.get("subtitle") instanceof JsonNull ? "" : JsonStringReader.readJsonString(itemObject, "subtitle", "getAsString(...)")) : "";
        String photo = itemObject.has("photo") ? (itemObject.get("photo") instanceof JsonNull ? "" : JsonStringReader.readJsonString(itemObject, "photo", "getAsString(...)")) : "";
        String thumbnail = itemObject.has("thumbnail") ? (itemObject.get("thumbnail") instanceof JsonNull ? "" : JsonStringReader.readJsonString(itemObject, "thumbnail", "getAsString(...)")) : "";
        // Each boolean flag is false when its key is absent or JSON null; for example, isPrivate:
        // null yields false, and isPrivate: true yields true.
        boolean isFollowing = itemObject.has("isFollowing") ? (!(itemObject.get("isFollowing") instanceof JsonNull) && itemObject.get("isFollowing").getAsBoolean()) : false;
        boolean isPrivate = itemObject.has("isPrivate") ? (!(itemObject.get("isPrivate") instanceof JsonNull) && itemObject.get("isPrivate").getAsBoolean()) : false;
        boolean canEdit = itemObject.has("canEdit") && !(itemObject.get("canEdit") instanceof JsonNull) && itemObject.get("canEdit").getAsBoolean();
        String updatedAt = itemObject.has("updatedAt") ? (itemObject.get("updatedAt") instanceof JsonNull ? "" : JsonStringReader.readJsonString(itemObject, "updatedAt", "getAsString(...)")) : "";
        String shareLink = itemObject.has("shareLink") ? (itemObject.get("shareLink") instanceof JsonNull ? "" : JsonStringReader.readJsonString(itemObject, "shareLink", "getAsString(...)")) : "";
        Intrinsics.checkNotNull(id);
        Intrinsics.checkNotNull(title);
        // The remaining constructor parameter gets its default value (shouldUpdate = true)
        return new Playlist(id, title, subtitle, photo, thumbnail, isFollowing, isPrivate, updatedAt, canEdit, shareLink, true);
    }
}
