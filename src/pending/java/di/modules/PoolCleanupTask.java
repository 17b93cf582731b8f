package di.modules;

import java.net.Socket;
import java.util.Iterator;

/** Removes all idle connections from the pool and closes their sockets. */
public final class PoolCleanupTask implements Runnable {
   public final pl.g_2 pool;

   public PoolCleanupTask(pl.g_2 pool) {
      this.pool = pool;
   }

   @Override public final void run() {
      tl.o_2 delegate = pool.a;

      Iterator<tl.m_2> i = delegate.e.iterator();
      while (i.hasNext()) {
         tl.m_2 connection = i.next();
         Socket socketToClose;
         // The idle check and the close flag are set under the connection's lock, so no other user
         // can claim the connection between the check and its removal.
         synchronized (connection) {
            if (connection.q.isEmpty()) {
               i.remove();
               connection.k = true;
               socketToClose = connection.e;
            } else {
               socketToClose = null;
            }
         }
         // The socket is closed after the lock is released, so blocking socket I/O never happens
         // while holding the connection lock.
         if (socketToClose != null) {
            ql.m_2.c(socketToClose);
         }
      }

      // Runs only when this pass left the pool with no connections at all.
      if (delegate.e.isEmpty()) {
         delegate.c.a();
      }
   }
}
