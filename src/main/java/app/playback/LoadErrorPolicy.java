/*
 * Sets retry timing for media loads. An error with a StreamPlaybackException anywhere in its cause
 * chain, or an HTTP response with status 401, 403, 404 or 410, gets C.TIME_UNSET, which tells the
 * player not to retry. Every other error gets the default policy's delay.
 */
package app.playback;

import androidx.media3.common.C;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class LoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {

	public static final Set<Integer> NON_RETRYABLE_STATUS_CODES = SetsKt.setOf(new Integer[]{401, 403, 404, 410});

	@Override
	public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        Throwable exception = loadErrorInfo.exception;
        // Look for a StreamPlaybackException anywhere in the cause chain
        Throwable cause = exception;
        StreamPlaybackException streamException;
        while (true) {
            if (cause == null) {
                streamException = null;
                break;
            }
            if (cause instanceof StreamPlaybackException) {
                streamException = (StreamPlaybackException) cause;
                break;
            }
            cause = cause.getCause();
        }
        // Only the outermost exception is checked for a status code, so an HTTP error wrapped in
        // another exception gets the default delay. For example, a direct 503 returns super's
        // delay, while a direct 404 returns C.TIME_UNSET.
        if (streamException == null) {
            HttpDataSource.InvalidResponseCodeException httpException;
            if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
                httpException = (HttpDataSource.InvalidResponseCodeException) exception;
            } else {
                httpException = null;
            }
            // A non-HTTP error gives a null code, which the set never contains, so it falls
            // through to the default policy.
            Integer statusCode = httpException != null ? Integer.valueOf(httpException.responseCode) : null;
            if (!NON_RETRYABLE_STATUS_CODES.contains(statusCode)) {
                return super.getRetryDelayMsFor(loadErrorInfo);
            }
        }
        return C.TIME_UNSET;
    }
}
