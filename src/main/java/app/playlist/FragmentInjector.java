/*
 * Injects dependencies into a MyPlaylistsFragment; HiltBaseFragment casts its generated component
 * to this type.
 */
package app.playlist;

public interface FragmentInjector {
    void injectMyPlaylistsFragment(MyPlaylistsFragment myPlaylistsFragment);
}
