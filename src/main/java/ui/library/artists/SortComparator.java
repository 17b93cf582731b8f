/*
 * Each comparison uses compareValues. It puts null before any non-null name and otherwise uses
 * String natural order, which is case-sensitive by UTF-16 code unit, so "Zed" sorts before "abba".
 */
package ui.library.artists;

import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares artists by name (mode 0) or music videos by artist name (any other mode).
 */
public final class SortComparator implements Comparator {

    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // The mode fixes the element type; passing artists to a comparator with a non-zero mode,
        // or videos with mode 0, fails the cast.
        switch (mode) {
            case 0:
                Artist obj1Artist = (Artist) obj1;
                String obj1String = obj1Artist.getName();
                Artist obj2Artist = (Artist) obj2;
                String obj2String = obj2Artist.getName();
                return ComparisonsKt.compareValues(obj1String, obj2String);

            default:
                MusicVideoEntity obj1Entity = (MusicVideoEntity) obj1;
                String obj1EntityArtistName = obj1Entity.getArtistName();
                MusicVideoEntity obj2Entity = (MusicVideoEntity) obj2;
                String obj2EntityArtistName = obj2Entity.getArtistName();
                return ComparisonsKt.compareValues(obj1EntityArtistName, obj2EntityArtistName);
        }
    }
}
