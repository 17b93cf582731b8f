/*
 * Supplies the library screen's view binding on demand: each invoke inflates a new
 * FragmentLibraryBinding with the fragment's layout inflater, so it should be called only once the
 * fragment can provide one.
 */
package ui.library;

import com.valnodex.ui.views.base_fragments.library.LibraryFragment;

import app.ui.binding.FragmentLibraryBinding;

import kotlin.jvm.functions.Function0;

public final class LibraryBindingFactory implements Function0<FragmentLibraryBinding> {
    public final LibraryFragment fragment;

    public LibraryBindingFactory(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override // functions.Function0
    public final FragmentLibraryBinding invoke() {
        return FragmentLibraryBinding.inflate(this.fragment.getLayoutInflater());
    }
}
