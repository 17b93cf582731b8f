/*
 * Declares a nested callback that receives a single CallbackResult value.
 */
package net.melsatia;

public interface Callbacks<T> {
    interface Callback<T> {
        void onResult(CallbackResult<T> result);
    }
}
