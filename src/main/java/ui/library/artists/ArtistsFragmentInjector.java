/*
 * Lets the Hilt component fill the injected fields of a UserArtistsFragment.
 */
package ui.library.artists;

public interface ArtistsFragmentInjector {
    void inject(UserArtistsFragment fragment);
}
