/*
 * Sends the app's consent settings to the connected measurement service. It marks the task
 * complete only on success and logs every failure.
 */
package app.measurement;

import android.os.RemoteException;

import java.util.Objects;

/**
 * Implement runnable that sends consent settings to the measurement service.
 */
public final class SendConsentSettingsTask implements Runnable {
  public final AppMetadata appMetadata;
  public final ServiceConnectionHelper serviceConnectionHelper;

  /**
   * @param metadata app metadata
   */
  public SendConsentSettingsTask(ServiceConnectionHelper serviceConnectionHelper, AppMetadata metadata) {
    appMetadata = metadata;
    // A null helper fails here, at construction, instead of later inside run.
    Objects.requireNonNull(serviceConnectionHelper);
    this.serviceConnectionHelper = serviceConnectionHelper;
  }

  @Override
  public void run() {
    MeasurementService measurementService = serviceConnectionHelper.service;
    final AppMeasurementServices appMeasurementServices =
        (AppMeasurementServices) serviceConnectionHelper.appServices;
    // With no connected service, the method logs and returns without calling onTaskComplete.
    if (measurementService == null) {
      AppLogger logger = appMeasurementServices.logger;
      AppMeasurementServices.checkInitialized(logger);
      logger.error.log("Failed to send consent settings to service");
      return;
    }

    try {
      measurementService.setConsentSettings(appMetadata);
      // Runs only after the remote call returns. A RemoteException skips it, so a failed send is
      // never reported as complete.
      serviceConnectionHelper.onTaskComplete();
    } catch (RemoteException e) {
      AppLogger logger = appMeasurementServices.logger;
      AppMeasurementServices.checkInitialized(logger);
      logger.error.log(e, "Failed to send consent settings to the service");
    }
  }
}
