/*
 * Listener that logs each event whose origin is non-null and whose name is not in EventNames,
 * passing the name, timestamp and params to the registrar's logger under code 3.
 */
package app.analytics;

import android.os.Bundle;

import kb.j0_2;

public final class EventLogListener implements o9.a_2.a_3 {
    public final EventLogRegistrar registrar;

    public EventLogListener(EventLogRegistrar eventLogRegistrar) {
        super();
        this.registrar = eventLogRegistrar;
    }

    @Override
    public final void a(long timestampInMillis, Bundle params, String origin, String event) {
        EventLogRegistrar registrar = this.registrar;
        boolean originNotNull = origin != null;
        j0_2 names = EventNames.INSTANCE;
        // A null origin or a name found in EventNames returns without logging anything.
        if (!originNotNull || names.contains(event)) {
            return;
        } else {
            Bundle data = new Bundle();
            data.putString("name", event);
            data.putLong("timestampInMillis", timestampInMillis);
            data.putBundle("params", params);
            registrar.logger.a(3, data);
        }
    }
}
