package error;

/**
 * Abstract source of a Throwable, which each subclass supplies through getThrowable.
 */
public abstract class ThrowableHolder {
    public abstract Throwable getThrowable();
}
