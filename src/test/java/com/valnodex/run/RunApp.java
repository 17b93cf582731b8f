package com.valnodex.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (mvn -q test-compile exec:java@run): boots a Robolectric sandbox through JUnit
 * and runs {@link AppSession}, which starts the server's stand-in and the app's launcher.
 */
public final class RunApp {
  public static void main(String[] args) {
    // Set before the run starts, since Robolectric reads this property when it builds its sandbox.
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result r = new JUnitCore().run(AppSession.class);
    // The exit code only says pass or fail, so each failure's trace is printed first.
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);  // Robolectric leaves non-daemon threads: exit, or exec:java waits forever
  }
}
