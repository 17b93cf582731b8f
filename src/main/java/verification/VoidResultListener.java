/*
 * Acts as both a Play Services success listener and a media3 listener event. onSuccess only casts
 * its result to Void, which throws ClassCastException for any other non-null value. invoke only
 * casts the listener to AnalyticsListener.
 */
package verification;

import androidx.media3.common.PlaybackParameters;

public final class VoidResultListener implements com.google.android.gms.tasks.OnSuccessListener, androidx.media3.common.util.ListenerSet.Event {
    public VoidResultListener(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, PlaybackParameters data) {}

    @Override
    public void onSuccess(Object result) {
        Void ignored = (Void) result;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
    }

    @Override
    public void invoke(Object listener) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) listener).getClass();
    }

    public VoidResultListener() {}
}
