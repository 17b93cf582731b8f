/*
 * Sends the measurement enabled state in the app metadata to the connected measurement service. It
 * marks the task complete only when the remote call succeeds and logs every failure.
 */
package app.measurement;

import android.os.RemoteException;

/**
 * Implement runnable that sets the measurement enabled state from the app to the service
 */
public final class SendMeasurementEnabledTask implements Runnable {

  public final AppMetadata appMetadata;
  public final ServiceConnectionHelper serviceConnectionHelper;

  /**
   * @param appMetadata app metadata
   */
  public SendMeasurementEnabledTask(ServiceConnectionHelper serviceConnectionHelper, AppMetadata appMetadata) {
    this.appMetadata = appMetadata;
    // The helper is not checked here, so a null helper fails inside run.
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
      logger.error.log("Failed to send measurementEnabled to service");
      return;
    }

    try {
      measurementService.setMeasurementEnabled(appMetadata);
      // Skipped when setMeasurementEnabled throws RemoteException, so only a successful send
      // counts as complete.
      serviceConnectionHelper.onTaskComplete();
    } catch (RemoteException e) {
      AppLogger logger = appMeasurementServices.logger;
      AppMeasurementServices.checkInitialized(logger);
      logger.error.log(e, "Failed to send measurementEnabled to the service");
    }
  }
}
