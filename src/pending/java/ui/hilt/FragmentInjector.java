/*
 * HiltFragmentBase casts its component to this interface and calls inject once on attach.
 */
package ui.hilt;

public interface FragmentInjector {
    void inject(PlaylistActionDelegate playlistActionDelegate);
}
