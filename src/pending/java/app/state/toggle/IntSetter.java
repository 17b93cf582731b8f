/*
 * Copies the integer it is given into the library adapter's loadingPosition field without a range
 * check. A null argument throws NullPointerException when unboxed.
 */
package app.state.toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSetter implements Function1 {

    public final LibraryAdapter adapter;

    public IntSetter(LibraryAdapter libraryAdapter) {
        this.adapter = libraryAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        int position = (Integer) obj;
        this.adapter.loadingPosition = position;
        return Unit.INSTANCE;
    }
}
