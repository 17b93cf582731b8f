/*
 * Static helper that returns the Throwable held by the given holder; a null holder throws
 * NullPointerException.
 */
package error;

public final class ThrowableUtils {

    public static Throwable extractThrowable(ThrowableHolder holder) {
        return holder.getThrowable();
    }
}
