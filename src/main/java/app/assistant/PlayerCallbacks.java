/*
 * Actions a player host offers on songs, playlists, lyrics and the queue; PlayerActions.playSong
 * calls playSong with isDragOperation false.
 */
package app.assistant;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.responses.song.SongLyricsEntity;

public interface PlayerCallbacks {
    void playSong(Song song, boolean isDragOperation);
    void playSongById(String songId);
    void stopPlayback();
    void playPlaylist(String playlistId);
    void shareSong(Song song);
    void downloadSong(Song song);
    void removeSong(Song song);
    void showLyrics(SongLyricsEntity lyrics);
    void playSongNext(Song song);
    void clearQueue();
    /**
     * Returns either the Boolean result or the coroutine suspension marker, which is how a Kotlin
     * suspend function looks from Java.
     */
    Object fetchSongById(String songId, kotlin.coroutines.Continuation<? super Boolean> continuation);
    void attachLyrics(Song song, SongLyricsEntity lyrics);
    void showSongInfo(Song song);
}
