/*
 * Reads the MusicVideoEntity stored under the "item" key of a bundle, returning null when there is
 * none.
 */
package ui.player;

import android.os.Bundle;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class MusicVideoArgs {
    public static Object getItem(Bundle bundle) {
        return bundle.getParcelable("item", MusicVideoEntity.class);
    }
}
