package di.modules;

import okhttp3.ConnectionPool;

/** Removes all idle connections from the pool and closes their sockets. */
public final class PoolCleanupTask implements Runnable {
   public final ConnectionPool pool;

   public PoolCleanupTask(ConnectionPool pool) {
      this.pool = pool;
   }

   @Override public final void run() {
      // Connections still carrying a call are kept; the idle ones are removed and their sockets
      // closed outside the pool's lock.
      pool.evictAll();
   }
}
