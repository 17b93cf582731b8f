/*
 * Holds the outcome of one network request and hands all of it to the callback when run, so that
 * the result can be delivered on whatever thread executes this runnable.
 */
package app.measurement;

import java.io.IOException;
import java.util.Map;

import checks.Checks;

/**
 * Implementation of the runnable that notifies the NetworkCallback of the result of a request.
 */
public final class NetworkCallbackRunnable implements Runnable {

  public final NetworkCallback networkCallback;
  public final int status;
  public final Throwable throwable;
  public final byte[] payload;
  public final String uri;
  public final Map headers;

  public NetworkCallbackRunnable(
      String uri, NetworkCallback callback, int status, IOException throwable, byte[] payload, Map headers) {
    // The callback is checked here, at construction; the other values may be null and are passed
    // on unchanged.
    Checks.checkNotNull(callback);
    this.networkCallback = callback;
    this.status = status;
    this.throwable = throwable;
    this.payload = payload;
    this.uri = uri;
    this.headers = headers;
  }

  @Override
  public void run() {
    networkCallback.onResult(uri, status, throwable, payload, headers);
  }
}
