/*
 * Produces the songs screen's view binding: each invoke inflates a new binding from the fragment's
 * current layout inflater and returns it.
 */
package ui.library.songs;

import app.ui.binding.FragmentLibrarySongsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater implements Function0 {
    public final LibrarySongsFragment fragment;

    public BindingInflater(LibrarySongsFragment librarySongsFragment) {
        this.fragment = librarySongsFragment;
    }

    @Override
    public final Object invoke() {
        // The inflater comes from getLayoutInflater, so the inflated views get whatever context
        // the fragment's inflater carries.
        FragmentLibrarySongsBinding inflate = FragmentLibrarySongsBinding
            .inflate(this.fragment.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
