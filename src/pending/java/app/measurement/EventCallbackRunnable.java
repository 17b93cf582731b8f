package app.measurement;

import java.util.Objects;

/** Implementation of runnable which flushes events and registers an event callback */
public final class EventCallbackRunnable implements Runnable {

  public final AppEventHolder holder;
  public final EventCallback eventCallback;
  public final String name;

  /**
   * @param name name the callback is registered under
   */
  public EventCallbackRunnable(AppEventHolder appMeasurement, EventCallback callback, String name) {
    this.eventCallback = callback;
    this.name = name;
    Objects.requireNonNull(appMeasurement);
    holder = appMeasurement;
  }

  @Override
  public void run() {
    AppEventHolder eventHolder = holder;
    EventManager eventManager = eventHolder.eventManager;
    // Pending events are flushed before the callback is registered, so the callback does not
    // receive them.
    eventManager.flush();
    EventManager eventManager1 = eventHolder.eventManager;
    eventManager1.registerCallback(name, eventCallback);
  }
}
