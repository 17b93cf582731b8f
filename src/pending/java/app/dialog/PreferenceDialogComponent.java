/*
 * HiltBaseDialogFragment's onAttach casts its component to this type to inject a
 * PreferenceDialogFragment.
 */
package app.dialog;

public interface PreferenceDialogComponent {
    void inject(PreferenceDialogFragment feature);
}
