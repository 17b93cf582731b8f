/*
 * A FutureTask that runs a Runnable or a Callable and sorts by a flag and then by creation order.
 * Each instance takes the next number from the shared counter TaskExecutor.sequenceCounter. It
 * logs failures through the owning executor's logger before recording them.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Task ordered first by its flag and then by the order of creation. */
public final class PrioritizedTask extends FutureTask implements Comparable {
  public final TaskExecutor executor;
  /**
   * Drawn from the shared counter when the instance is created, so a task created earlier always
   * has a smaller number than a later one.
   */
  public final long sequenceNumber = TaskExecutor.sequenceCounter.getAndIncrement();
  public final String threadName;
  public final boolean background;

  /**
   * @param appExecutors executor owning the task
   * @param target target task
   * @param background ordering flag; flagged tasks are ordered first
   * @param threadName message logged when the task fails
   */
  public PrioritizedTask(
          TaskExecutor appExecutors,
          Runnable target,
          boolean background,
          String threadName) {
    // A Runnable has no result of its own, so a successful run yields null.
    super(target, null);

    this.executor = appExecutors;
    this.threadName = threadName;
    this.background = background;
    // Reaching Long.MAX_VALUE is only logged; the task is still built and used.
    if (sequenceNumber == Long.MAX_VALUE) {
      AppLogger logger = ((AppMeasurementServices) appExecutors.appServices).logger;
      AppMeasurementServices.checkInitialized(logger);
      logger.error.log("Tasks index overflow");
    }
  }

  @Override
  public int compareTo(Object object) {
    PrioritizedTask other = (PrioritizedTask) object;

    // Flagged tasks sort first. For example, a flagged task numbered 9 comes before an unflagged
    // task numbered 5.
    if (background != other.background) {
      return background ? -1 : 1;
    }

    long otherEntryCount = other.sequenceNumber;
    if (sequenceNumber < otherEntryCount) {
      return -1;
    } else if (sequenceNumber > otherEntryCount) {
      return 1;
    } else {
      // Equal numbers arise only when a task is compared with itself or when the counter has
      // wrapped around. This case is logged as a warning and treated as equal.
      AppLogger logger = ((AppMeasurementServices) this.executor.appServices).logger;
      AppMeasurementServices.checkInitialized(logger);
      logger.warn.log(sequenceNumber, "Two tasks share the same index. index");
      return 0;
    }
  }

  @Override
  public void setException(Throwable throwable) {
    AppLogger logger = ((AppMeasurementServices) executor.appServices).logger;
    AppMeasurementServices.checkInitialized(logger);
    logger.error.log(throwable, threadName);

    // The failure is logged first, then recorded so that get() still throws it.
    super.setException(throwable);
  }

  public PrioritizedTask(TaskExecutor appExecutors, Callable callable, boolean background) {
    super(callable);

    this.executor = appExecutors;
    // Tasks built from a Callable log failures under this fixed message.
    this.threadName = "Task exception on worker thread";
    this.background = background;
    if (sequenceNumber == Long.MAX_VALUE) {
      AppLogger logger = ((AppMeasurementServices) appExecutors.appServices).logger;
      AppMeasurementServices.checkInitialized(logger);
      logger.error.log("Tasks index overflow");
    }
  }
}
