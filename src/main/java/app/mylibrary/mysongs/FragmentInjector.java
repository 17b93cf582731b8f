/*
 * Injection contract; HiltBaseFragment casts its component to this on attach.
 */
package app.mylibrary.mysongs;

public interface FragmentInjector {

    void inject(MySongsFragment fragment);
}
