/*
 * Holds the logger that EventLogListener writes to, and registers such a listener with the manager
 * when constructed.
 */
package app.analytics;

public final class EventLogRegistrar {
    public final yb.b_2 logger;

    public EventLogRegistrar(o9.a_2 eventManager, yb.b_2 eventLogger) {
        super();
        this.logger = eventLogger;
        eventManager.a(new EventLogListener(this));
    }
}
