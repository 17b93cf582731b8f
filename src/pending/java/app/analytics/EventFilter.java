/*
 * Holds the state for AllowedEventListener: the logger it writes to and the set of allowed event
 * names. Construction registers that listener with the manager.
 */
package app.analytics;

import java.util.HashSet;

public final class EventFilter {
    public final yb.b_2 logger;
    public final HashSet allowedEvents;

    public EventFilter(o9.a_2 eventManager, yb.b_2 logger) {
        super();
        this.logger = logger;
        eventManager.a(new AllowedEventListener(this));
        this.allowedEvents = new HashSet<>();
    }
}
