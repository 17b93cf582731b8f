/*
 * Keeps one PlaylistRepository in a public final field so it can be passed around as a single
 * dependency object.
 */
package app.playlist2;

import app.repository.PlaylistRepository;

public final class AddSongToPlaylistHolder {
    public final PlaylistRepository addSongToPlaylist;

    public AddSongToPlaylistHolder(PlaylistRepository addSongToPlaylist2) {
        this.addSongToPlaylist = addSongToPlaylist2;
    }
}
