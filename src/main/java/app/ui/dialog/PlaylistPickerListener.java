/*
 * Single-method callback that is handed the PlaylistPickerDialog it concerns.
 */
package app.ui.dialog;

public interface PlaylistPickerListener {
    void onPlaylistSelected(PlaylistPickerDialog dialog);
}
