/*
 * Contract the Hilt component meets to fill a LibraryFragment's injected fields.
 */
package ui.library;

import com.valnodex.ui.views.base_fragments.library.LibraryFragment;

public interface LibraryFragmentInjector {
    void injectLibraryFragment(LibraryFragment libraryFragment);
}
