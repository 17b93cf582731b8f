/*
 * Runs one of two jobs chosen by mode. Mode 0 treats the target as a Kotlin function, sleeps one
 * second and invokes it. Any other mode treats the target as a MediaSessionController and connects
 * it to the media browser service named by its session token. Checked exceptions such as
 * InterruptedException are rethrown unchanged.
 */
package app.core;

import app.media.SessionBrowser;

import kotlin.jvm.functions.Function0;

import playerutil.MediaLog;

import session.MediaSessionController;

public final class RunnableTask implements Runnable {

    public final int mode;
    public final Object target;

    public RunnableTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
           switch (mode) {
              case 0: {
                  Function0 function = (Function0) target;
                  // An interrupt during this sleep throws InterruptedException and skips the call.
                  Thread.sleep(1000);
                  function.invoke();
              } break;

              default: {
                  MediaSessionController self = (MediaSessionController) target;
                  // The new browser is assigned to the controller's field before connect is
                  // called.
                  SessionBrowser browser = self.browser = new SessionBrowser(self.context,
                          self.sessionToken.impl.getComponentName(),
                          self.new BrowserConnectionCallback(), self.controller.connection.getConnectionHints());
                  MediaLog.debug("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
                  browser.impl.platformBrowser.connect();
              } break;
          }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
