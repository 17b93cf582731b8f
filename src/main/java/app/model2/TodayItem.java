/*
 * Describes one section of a today listing: a title and type string plus optional banners (a Gson
 * JsonArray), songs, and raw ArrayLists of albums, artists and playlists. Both constructors set
 * title and type to empty strings and every collection to null. equals, hashCode and toString
 * cover all seven fields, and null is allowed in the five collection fields.
 */
package app.model2;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;

import kotlin.jvm.internal.Intrinsics;

public final class TodayItem {
    public String title;
    public String type;
    public JsonArray banners;
    public List<Song> songs;
    public ArrayList albums;
    public ArrayList artists;
    public ArrayList playlists;

    public TodayItem() {
        // Delegates to the one-argument constructor with null, so both constructors give the same
        // starting state.
        this(null);
    }

    public TodayItem(Object marker) {
        super();
        title = "";
        type = "";
        banners = null;
        songs = null;
        albums = null;
        artists = null;
        playlists = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // All seven fields are compared through Intrinsics.areEqual, so two sections with matching nulls
            // still count as equal.
            return !(o instanceof TodayItem) ? false : (!Intrinsics.areEqual(title, ((TodayItem) o).title) ? false : (!Intrinsics.areEqual(type, ((TodayItem) o).type) ? false : (!Intrinsics.areEqual(banners, ((TodayItem)o).banners)
                ? false
                : (!Intrinsics.areEqual(songs, ((TodayItem)o).songs) ? false : (!Intrinsics.areEqual(albums, ((TodayItem)o).albums) ? false : (!Intrinsics.areEqual(artists, ((TodayItem)o).artists)
                ? false
                : Intrinsics.areEqual(playlists, ((TodayItem)o).playlists)))))));
        }
    }

    @Override
    public final int hashCode() {
        // title and type are hashed without a null check, so both must stay non-null even though
        // they are public and mutable.
        int result = (title.hashCode() * 31 + type.hashCode()) * 31;
        JsonArray bannerArray = banners;
        int elementHash;
        // A null collection contributes zero, the same rule equals follows through
        // Intrinsics.areEqual.
        if (bannerArray == null) {
            elementHash = 0;
        } else {
            elementHash = bannerArray.hashCode();
        }

        // Each step adds the previous field's hash and multiplies by 31, which is the expanded
        // form of h = h * 31 + next. elementHash is reused as scratch space for all five
        // collections.
        result = (result + elementHash) * 31;
        List songList = songs;
        if (songList == null) {
            elementHash = 0;
        } else {
            elementHash = songList.hashCode();
        }

        result = (result + elementHash) * 31;
        ArrayList list = albums;
        if (list == null) {
            elementHash = 0;
        } else {
            elementHash = list.hashCode();
        }

        result = (result + elementHash) * 31;
        list = artists;
        if (list == null) {
            elementHash = 0;
        } else {
            elementHash = list.hashCode();
        }

        result = (result + elementHash) * 31;
        list = playlists;
        if (list == null) {
            elementHash = 0;
        } else {
            elementHash = list.hashCode();
        }

        // The last field, playlists, is added without a further multiply, which closes the
        // 31-chain in the usual way.
        return result + elementHash;
    }

    @Override
    public final String toString() {
        return "TodayItem(title="
                + title
                + ", type="
                + type
                + ", banners="
                + banners
                + ", songs="
                + songs
                + ", albums="
                + albums
                + ", artists="
                + artists
                + ", playlists="
                + playlists
                + ")";
    }
}
