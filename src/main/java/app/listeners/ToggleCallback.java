/*
 * Single-method callback that receives the new on or off state.
 */
package app.listeners;

public interface ToggleCallback {
    void onToggle(boolean enabled);
}
