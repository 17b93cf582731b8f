/*
 * Singleton three-argument function that ignores its inputs and returns null, for use as a no-op
 * handler.
 */
package selectwait;

import functions.Function3;

public final class NullSelectHandler implements Function3 {

    public static final NullSelectHandler INSTANCE = new NullSelectHandler();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return null;
    }
}
