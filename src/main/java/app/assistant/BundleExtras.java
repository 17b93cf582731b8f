/*
 * Reads the Song list stored under "songs_list" in a Bundle through the class-typed lookup.
 */
package app.assistant;

import android.os.Bundle;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;

public final class BundleExtras {
    public static ArrayList getSongList(Bundle bundle) {
        return bundle.getParcelableArrayList("songs_list", Song.class);
    }
}
