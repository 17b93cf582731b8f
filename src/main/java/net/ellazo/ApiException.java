/*
 * Wraps a GeneralError in a throwable. The superclass gets no message, so the text is derived from
 * the wrapped error each time getMessage is called.
 */
package net.ellazo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Throwable {
    public final GeneralError generalError;

    public ApiException(GeneralError generalError) {
        super();
        Intrinsics.checkNotNullParameter(generalError, "generalError");
        this.generalError = generalError;
    }

    @Override
    public final String getMessage() {
        // Maps each known GeneralError kind to text. An ApiError without a message yields "Unknown
        // API error", a network error yields a fixed string, and an unknown error yields its
        // cause's message. Any other subclass throws.
        if (generalError instanceof GeneralError.ApiError) {
            String msg = ((GeneralError.ApiError) generalError).getMessage();
            return msg != null ? msg : "Unknown API error";
        } else if (generalError instanceof GeneralError.NetworkError) {
            return "Network error";
        } else if (generalError instanceof GeneralError.UnknownError) {
            String msg = ((GeneralError.UnknownError) generalError).error.getMessage();
            return msg != null ? msg : "Unknown error";
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
