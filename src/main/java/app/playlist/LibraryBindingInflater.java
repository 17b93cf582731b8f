/*
 * Inflates the fragment's view binding with the fragment's layout inflater; MyPlaylistsFragment
 * wraps it in a lazy, so inflation happens once per fragment.
 */
package app.playlist;

import app.ui.binding.MyPlaylistsFragmentBinding;
import kotlin.jvm.functions.Function0;

public final class LibraryBindingInflater implements Function0 {
    public final MyPlaylistsFragment fragment;

    public LibraryBindingInflater(MyPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return MyPlaylistsFragmentBinding.inflate(this.fragment.getLayoutInflater());
    }
}
