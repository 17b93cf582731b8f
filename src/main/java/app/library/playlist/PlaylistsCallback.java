/*
 * Single-method callback that hands a UserPlaylistsFragment to whoever implements onAction.
 */
package app.library.playlist;

public interface PlaylistsCallback {

    void onAction(UserPlaylistsFragment userPlaylistsFragment);
}
