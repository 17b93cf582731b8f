/*
 * Receives the SearchFragment2 instance when SearchFragmentBase first attaches it.
 */
package app.ui;

public interface SearchFragmentListener {
    void onAttachSearchFragment(SearchFragment2 fragment);
}
