/*
 * Receives the WelcomeFragment instance when WelcomeFragmentBase first attaches it.
 */
package app.ui;

public interface WelcomeFragmentListener {
    void onAttachWelcomeFragment(WelcomeFragment fragment);
}
