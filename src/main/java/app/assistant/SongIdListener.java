/*
 * Single-method callback that receives a song id string.
 */
package app.assistant;

public interface SongIdListener {
    void onSongIdChanged(String songId);
}
