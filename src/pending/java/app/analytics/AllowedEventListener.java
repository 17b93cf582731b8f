/*
 * Listener that forwards only events whose names are in its EventFilter's allowed set, logging
 * each under code 2 with the name, mapped when possible, in an "events" entry.
 */
package app.analytics;

import android.os.Bundle;

import kb.j0_2;

import app.measurement.h7_2;

public final class AllowedEventListener implements o9.a_2.a_3 {
    public final EventFilter filter;

    public AllowedEventListener(EventFilter filter) {
        super();
        this.filter = filter;
    }

    @Override
    public final void a(long timestampInMillis, Bundle params, String origin, String event) {
        EventFilter filter = this.filter;
        // Events outside the set are dropped, so an empty set drops every event.
        if (!filter.allowedEvents.contains(event)) {
            return;
        }
        Bundle data = new Bundle();
        j0_2 names = EventNames.INSTANCE;
        // Replace the event name by its mapped form when one exists
        String mapped = ab.e_2.c(event, h7_2.c, h7_2.a);
        if (mapped != null) {
            event = mapped;
        }
        data.putString("events", event);
        filter.logger.a(2, data);
    }
}
