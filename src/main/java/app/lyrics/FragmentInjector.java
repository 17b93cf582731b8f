/*
 * Cast target for the generated component; it injects a SongInfoFragment's fields.
 */
package app.lyrics;

public interface FragmentInjector {
    void injectFragment(SongInfoFragment fragment);
}
