/*
 * Contract that InjectableFragment casts its component to, injecting a FragmentInjector.
 */
package app.ui.fragments;

public interface ComponentInjector {
    void inject(FragmentInjector fragment);
}
