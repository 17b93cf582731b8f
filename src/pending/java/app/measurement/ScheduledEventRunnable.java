/*
 * Runs one scheduled event through the scheduler in two steps, so that the work can be queued on
 * another thread.
 */
package app.measurement;

/**
 * Implementation of a runnable that prepares a scheduled event and then schedules it.
 */
public final class ScheduledEventRunnable implements Runnable {

  public final EventScheduler scheduler;
  public final ScheduledEvent event;
  public final long dispatchTime;
  public final boolean scheduled;

  public ScheduledEventRunnable(
          EventScheduler eventScheduler,
          ScheduledEvent scheduledEvent,
          long dispatchTime,
          boolean scheduled) {
    this.event = scheduledEvent;
    this.dispatchTime = dispatchTime;
    this.scheduled = scheduled;
    this.scheduler = eventScheduler;
  }

  @Override
  public void run() {

    // The event is prepared before it is scheduled, so schedule always receives the prepared
    // event.
    scheduler.prepare(this.event);
    scheduler.schedule(this.event, this.dispatchTime, this.scheduled);
  }
}
