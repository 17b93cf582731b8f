/*
 * Single-method producer interface that returns a value of type T on each call.
 */
package app.resource;

public interface Supplier<T> {

    public T get();
}
