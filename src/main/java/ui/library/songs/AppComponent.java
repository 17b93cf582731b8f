/*
 * Declares the injection entry point that fills in a songs fragment's dependencies.
 */
package ui.library.songs;

public interface AppComponent {
    void inject(LibrarySongsFragment fragment);
}
