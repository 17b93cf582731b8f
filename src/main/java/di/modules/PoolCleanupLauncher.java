/*
 * Zero-argument Kotlin function that starts a new thread running PoolCleanupTask on its connection
 * pool at each invoke, then returns Unit at once.
 */
package di.modules;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PoolCleanupLauncher implements Function0 {
   public final okhttp3.ConnectionPool pool;

   public PoolCleanupLauncher(okhttp3.ConnectionPool pool) {
      this.pool = pool;
   }

   @Override public final Object invoke() {
      new Thread(new PoolCleanupTask(this.pool)).start();
      return Unit.INSTANCE;
   }
}
