/*
 * Converts artist JSON into an Artist model and packs artist details into a Bundle of navigation
 * arguments. Both methods are static and keep no state between calls.
 */
package app.data.mapper;

import android.os.Bundle;

import com.valnodex.data.local.models.artist.Artist;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import app.repository.JsonStringReader;

public final class ArtistMapper {

    public static Artist toArtist(JsonObject element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // id and name are required: a missing key makes get return null and getAsString throw,
        // while photo and thumbnail default to an empty string.
        String id = element.get("id").getAsString();
        String name = element.get("name").getAsString();
        String thumbnail = "";
        String photo = element.has("photo") ? (element.get("photo") instanceof JsonNull ? "" : JsonStringReader.readJsonString(element, "photo", "getAsString(...)")) : "";
        if (element.has("thumbnail")) {
            JsonElement jsonElement = element.get("thumbnail");
            thumbnail = !(jsonElement instanceof JsonNull) ? JsonStringReader.readJsonString(element, "thumbnail", "getAsString(...)") : "";
        }
        // isFollowing is false unless the key exists with a non-null value, which is then read as
        // a boolean.
        boolean isFollowing = element.has("isFollowing") && !(element.get("isFollowing") instanceof JsonNull) && element.get("isFollowing").getAsBoolean();
        Intrinsics.checkNotNull(id);
        Intrinsics.checkNotNull(name);
        return new Artist(id, name, photo, thumbnail, isFollowing);
    }

    public static Bundle createArtistArgs(String artistId, String name, String photo) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photo, "photo");
        Bundle artistArgs = new Bundle();
        artistArgs.putString("artistId", artistId);
        artistArgs.putString("name", name);
        artistArgs.putString("photo", photo);
        // fromLibrary is always false here, unlike the playlist arguments, where the caller
        // chooses it.
        artistArgs.putBoolean("fromLibrary", false);
        return artistArgs;
    }
}
