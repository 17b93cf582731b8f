/*
 * Stateless component factory shared through instance, whose a() hands the container to
 * AnalyticsConnectorRegistrar.zza and returns the result.
 */
package app.analytics;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import wb.y_2;

public final class AnalyticsRegistrar implements wb.d_2 {
    public static final AnalyticsRegistrar instance = new AnalyticsRegistrar();

    @Override
    public final Object a(y_2 componentContainer) {
        return AnalyticsConnectorRegistrar.zza(componentContainer);
    }
}
