/*
 * Receives an ItemEditSheet when SettingsFragmentBase first attaches it.
 */
package app.ui;

public interface SettingsFragmentListener {
    void onSettingsFragmentAttached(ItemEditSheet fragment);
}
