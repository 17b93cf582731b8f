/*
 * Supplier chosen by mode. Mode 0 inflates the library playlist binding from a
 * UserPlaylistsFragment's layout inflater. Any other mode returns an iterator over an Object[]
 * target.
 */
package app.library.playlist;

import app.ui.binding.LibraryPlaylistBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;

public final class InflateOrArrayAction implements Function0 {
    public final int mode;
    public final Object target;

    public InflateOrArrayAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return LibraryPlaylistBinding.inflate(((UserPlaylistsFragment) this.target).getLayoutInflater());
            // For every mode except 0, target must be an Object[]; any other type fails with
            // ClassCastException.
            default:
                return ArrayIteratorKt.iterator((Object[]) this.target);
        }
    }
}
