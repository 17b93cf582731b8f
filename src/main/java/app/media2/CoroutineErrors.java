/*
 * Provides one shared coroutine exception handler that can be added to a coroutine context; any
 * uncaught coroutine failure handed to it is printed as a stack trace and nothing else is done
 * with it.
 */
package app.media2;

import java.util.Objects;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrors {
    public static final LoggingExceptionHandler handler = new LoggingExceptionHandler(CoroutineExceptionHandler.Key);

    public static final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        @Override
        public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
            Objects.toString(throwable.getCause());
            LoggingExceptionHandler current = CoroutineErrors.handler;
            throwable.getMessage();
            throwable.printStackTrace();
        }

        /**
         * The key must be CoroutineExceptionHandler.Key so the coroutine context finds this
         * element as its handler.
         */
        public LoggingExceptionHandler(CoroutineContext.Key<?> key) {
            super(key);
        }
    }
}
