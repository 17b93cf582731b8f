package app.model2;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.List;

import app.json.n_2;

import lk.k_2;

/**
 * One section of the "today" feed; type selects which content list matters, and the unused lists
 * stay null.
 */
public final class TodayItem {
    public String title;
    public String type;
    public n_2 banners;
    public List<Song> songs;
    public ArrayList albums;
    public ArrayList artists;
    public ArrayList playlists;

    public TodayItem() {
        this(null);
    }

    /**
     * marker is ignored; every instance starts with empty title and type and all lists set to
     * null.
     */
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
            // All seven fields are compared through k_2.a, so two sections with matching nulls
            // still count as equal.
            return !(o instanceof TodayItem) ? false : (!k_2.a(title, ((TodayItem) o).title) ? false : (!k_2.a(type, ((TodayItem) o).type) ? false : (!k_2.a(banners, ((TodayItem)o).banners)
                ? false
                : (!k_2.a(songs, ((TodayItem)o).songs) ? false : (!k_2.a(albums, ((TodayItem)o).albums) ? false : (!k_2.a(artists, ((TodayItem)o).artists)
                ? false
                : k_2.a(playlists, ((TodayItem)o).playlists)))))));
        }
    }

    @Override
    public final int hashCode() {
        // title and type are never null after construction unless a caller resets them, so they
        // are hashed directly.
        int result = (title.hashCode() * 31 + type.hashCode()) * 31;
        n_2 bannerArray = banners;
        int elementHash;
        if (bannerArray == null) {
            elementHash = 0;
        } else {
            // Banners are hashed through their k field rather than the n_2 object, so equals and
            // hashCode must agree on what n_2 equality means.
            elementHash = bannerArray.k.hashCode();
        }

        // Each nullable part counts as 0 when absent, following the usual 31-multiplier chain.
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
