/*
 * Copies the Boolean it is given into the library adapter's isReady field. A null argument throws
 * NullPointerException when unboxed.
 */
package app.state.toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSetter implements Function1 {

    public final LibraryAdapter adapter;

    public BooleanSetter(LibraryAdapter libraryAdapter) {
        this.adapter = libraryAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean ready = (Boolean) obj;
        this.adapter.isReady = ready;
        return Unit.INSTANCE;
    }
}
