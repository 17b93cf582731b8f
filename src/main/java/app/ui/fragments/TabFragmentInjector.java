/*
 * Contract that InjectableTabFragment casts its component to, injecting a LibraryTabFragment's
 * members.
 */
package app.ui.fragments;

public interface TabFragmentInjector {
    void inject(LibraryTabFragment fragment);
}
