/*
 * Owns a single-thread executor and a five-thread pool. runOnBackground queues an artwork task on
 * the single thread, where RunnableTask waits one second before running it, so queued tasks run
 * one after another.
 */
package app.core;

import app.mainactivity.ArtworkLoadTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {
    public final ExecutorService singleExecutor;
    public final ExecutorService fixedExecutor;

    public AppExecutors() {
        singleExecutor = Executors.newSingleThreadExecutor();
        fixedExecutor = Executors.newFixedThreadPool(5);
    }

    public final void runOnBackground(ArtworkLoadTask action) {
        RunnableTask command = new RunnableTask(action, 0);
        singleExecutor.execute(command);
    }
}
