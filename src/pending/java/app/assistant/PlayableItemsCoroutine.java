/*
 * Turns a song list into items, one per song, each built by SongKeys.toMediaItem against the app's
 * files directory. Along the way it replaces PlayerInfoContainer's playlist at position 0, selects
 * a song in it, and saves the list through StorageHelper.saveLastPlayedList. It also stores one
 * item's id, URI, title, artist and artwork in AppPreference. An empty list returns wj.v_2.k and
 * changes no state.
 */
package app.assistant;

import android.content.Context;
import android.net.Uri;

import app.media.SongKeys;

import c3.n0_2;
import c3.s0_2;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.utils.AppPreference;
import com.valnodex.utils.helpers.StorageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ck.e_2(c = "com.valnodex.player.MediaAssistantFunctions$playSongs$playableItems$1", f = "MediaAssistantFunctions.kt", l = {}, m = "invokeSuspend")
public final class PlayableItemsCoroutine extends ck.j implements kk.p_2 {
    public final List<Song> songs;
    public final MediaAssistant assistant;

    public PlayableItemsCoroutine(List<Song> songs, MediaAssistant assistant, ak.e_2 completion) {
        super(2, completion);
        this.songs = songs;
        this.assistant = assistant;
    }

    // create copies songs and assistant into a fresh instance, and invoke runs that instance's
    // invokeSuspend, so each invoke works on a new object.
    public final ak.e_2 create(Object value, ak.e_2 completion) {
        return (ak.e_2)(new PlayableItemsCoroutine(this.songs, this.assistant, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((PlayableItemsCoroutine)this.create(scope, (ak.e_2)completion)).invokeSuspend(vj.d0_2.a);
    }

    public final Object invokeSuspend(Object outcome) {
    List<Song> songs = this.songs;
    MediaAssistant assistant = this.assistant;
    PlayerInfoContainer playerInfo = assistant.playerInfoContainer;
    Context context = assistant.context;

    vj.p_2.b(outcome);
    if (songs.isEmpty()) {
        return wj.v_2.k;
    } else {
        ArrayList<n0_2> mediaItems = new ArrayList<>(wj.n_2.h(songs, 10));
        for (Song song : songs) {
            File baseDir = context.getFilesDir();
            lk.k_2.d(baseDir, "getFilesDir(...)");
            n0_2 mediaItem = SongKeys.toMediaItem(song, baseDir);
            mediaItems.add(mediaItem);
        }

        // Order matters: selectSong looks the id up in the list just set. Calling it earlier would
        // match against the old queue, and replacePlaylist would then reset the position to 0.
        playerInfo.replacePlaylist(songs, 0);
        playerInfo.selectSong(wj.t_2.v(songs).getSongId());

        File storageDir = context.getFilesDir();
        lk.k_2.d(storageDir, "getFilesDir(...)");
        StorageHelper.saveLastPlayedList(storageDir, songs);

        n0_2 firstItem = (n0_2) wj.t_2.v(mediaItems);

        // When firstItem is null, nothing is written to AppPreference.
        if (firstItem != null) {
            s0_2 metadata = firstItem.d;
            AppPreference appPrefs = assistant.appPreference;

            String id = firstItem.a;
            lk.k_2.d(id, "mediaId");
            appPrefs.setRecentItemId(id);

            n0_2.g_2 configuration = firstItem.b;
            // Each value falls back to an empty string when absent, so AppPreference always
            // receives a non-null String.
            String uri = configuration != null && configuration.a != null
                    ? configuration.a.toString()
                    : "";
            appPrefs.setRecentItemUri(uri);

            String title = metadata.a != null
                    ? metadata.a.toString()
                    : "";
            appPrefs.setRecentItemTitle(title);

            String artist = metadata.b != null
                    ? metadata.b.toString()
                    : "";
            appPrefs.setRecentItemArtist(artist);

            Uri artworkUri = metadata.n;
            String artworkStr = artworkUri != null
                    ? artworkUri.toString()
                    : "";
            appPrefs.setRecentItemArtwork(artworkStr);
        }

        return mediaItems;
    }
}
}
