package app.data.mapper;

import android.os.Bundle;

import com.valnodex.data.local.models.artist.Artist;

import app.json.p_2;
import app.json.r_2;
import app.json.s_2;

import lk.k_2;

import app.repository.JsonStringReader;

public final class ArtistMapper {

    public static Artist toArtist(s_2 element) {
        k_2.e(element, "element");
        // id and name are read without any presence check, unlike the optional fields below.
        String id = element.s("id").o();
        String name = element.s("name").o();
        String thumbnail = "";
        String photo = element.k.containsKey("photo") ? (element.s("photo") instanceof r_2 ? "" : JsonStringReader.readJsonString(element, "photo", "getAsString(...)")) : "";
        if (element.k.containsKey("thumbnail")) {
            p_2 jsonElement = element.s("thumbnail");
            thumbnail = !(jsonElement instanceof r_2) ? JsonStringReader.readJsonString(element, "thumbnail", "getAsString(...)") : "";
        }
        // isFollowing is true only when the key exists, is not JSON null and holds true; every
        // other case gives false.
        boolean isFollowing = element.k.containsKey("isFollowing") && !(element.s("isFollowing") instanceof r_2) && element.s("isFollowing").d();
        k_2.b(id);
        k_2.b(name);
        return new Artist(id, name, photo, thumbnail, isFollowing);
    }

    /**
     * Builds the argument Bundle for an artist screen, and always marks it as not opened from the
     * library.
     */
    public static Bundle createArtistArgs(String artistId, String name, String photo) {
        k_2.e(artistId, "artistId");
        k_2.e(name, "name");
        k_2.e(photo, "photo");
        Bundle artistArgs = new Bundle();
        artistArgs.putString("artistId", artistId);
        artistArgs.putString("name", name);
        artistArgs.putString("photo", photo);
        artistArgs.putBoolean("fromLibrary", false);
        return artistArgs;
    }
}
