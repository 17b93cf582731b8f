/*
 * Forwards measurement events to a listener through n1_2, so that a remote failure is logged
 * instead of propagated.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/** Proxy implementation of {@link EventListener} */
public final class EventListenerProxy implements EventListener {

  public final AppMeasurementDynamiteService app;
  public final n1_2 eventListener;

  public EventListenerProxy(AppMeasurementDynamiteService app, n1_2 listener) {
    this.app = app;
    eventListener = listener;
  }

  @Override
  public void onEvent(long timestamp, Bundle params, String name, String origin) {
    try {
      eventListener.J(timestamp, params, name, origin);
    } catch (RemoteException e) {
      // The exception is logged as a warning only when app.e is set; otherwise it is dropped
      // without any log.
      AppMeasurementServices appMeasurementServices = app.e;
      if (appMeasurementServices != null) {
        AppLogger logger = appMeasurementServices.logger;
        AppMeasurementServices.checkInitialized(logger);
        logger.warning.log(e, "Event listener threw exception");
      }
    }
  }
}
