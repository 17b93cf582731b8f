/*
 * Declares the method that injects dependencies into a LibraryObsaLinFragment.
 */
package app.library.obsalin;

public interface LibraryObsaLinComponent {
    void inject(LibraryObsaLinFragment libraryObsaLinFragment);
}
