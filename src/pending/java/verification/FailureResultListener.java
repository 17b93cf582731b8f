package verification;

/**
 * Failure and event listener whose callbacks do nothing; errors passed to d are dropped.
 */
public final class FailureResultListener implements t9.f_2, f3.y_2.a_2 {
    public FailureResultListener(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, float value) {}

    @Override
    public void d(Exception e) {}

    @Override
    public void invoke(Object listener) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) listener).getClass();
    }

    public FailureResultListener() {}
}
