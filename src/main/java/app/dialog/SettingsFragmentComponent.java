/*
 * HiltBaseFragment's onAttach casts its generated component to this type and calls inject.
 */
package app.dialog;

public interface SettingsFragmentComponent {
    void inject(SettingsFragment feature);
}
