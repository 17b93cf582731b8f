/*
 * Acts as both a Play Services failure listener and a media3 listener event. Neither constructor
 * keeps its arguments, and onFailure ignores the exception. invoke only casts the listener, which
 * throws ClassCastException for anything other than an AnalyticsListener.
 */
package verification;

public final class FailureResultListener implements com.google.android.gms.tasks.OnFailureListener, androidx.media3.common.util.ListenerSet.Event {
    public FailureResultListener(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, float value) {}

    @Override
    public void onFailure(Exception e) {}

    @Override
    public void invoke(Object listener) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) listener).getClass();
    }

    public FailureResultListener() {}
}
