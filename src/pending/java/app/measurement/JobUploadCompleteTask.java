package app.measurement;

import android.app.job.JobParameters;

/** Implementation of runnable which calls complete on the jobService */
public final class JobUploadCompleteTask implements Runnable {

  public final JobServiceHolder jobServiceHolder;
  public final AppLogger logger;
  public final JobParameters jobParameters;

  /**
   * @param jobServiceHolder wrapper
   * @param logger app logger
   * @param jobParameters job parameters
   */
  public JobUploadCompleteTask(JobServiceHolder jobServiceHolder, AppLogger logger, JobParameters jobParameters) {
    this.jobServiceHolder = jobServiceHolder;
    this.logger = logger;
    this.jobParameters = jobParameters;
  }

  @Override
  public void run() {
    // Logs first, then hands the same job parameters back to the job service to close the job.
    logger.info.log("AppMeasurementJobService processed last upload request.");
    AppJobService jobService = (AppJobService) jobServiceHolder.jobService;
    jobService.complete(jobParameters);
  }
}
