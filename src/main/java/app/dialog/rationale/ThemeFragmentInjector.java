/*
 * Contract the Hilt component is cast to for injecting ThemeFragment's fields.
 */
package app.dialog.rationale;

public interface ThemeFragmentInjector {
    void injectThemeFragment(ThemeFragment fragment);
}
