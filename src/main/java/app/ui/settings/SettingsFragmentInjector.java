/*
 * Injection entry point: the generated component is cast to this type to fill a SettingsFragment's
 * fields.
 */
package app.ui.settings;

public interface SettingsFragmentInjector {

    void injectSettingsFragment(SettingsFragment settingsFragment);
}
