/*
 * Declares the injector that InjectableFragment calls once on attach to fill a SettingsFragment's
 * fields.
 */
package app.ui;

public interface SettingsFragmentComponent {
   void inject(SettingsFragment fragment);
}
