/*
 * A Runnable that also takes a TaskRequest, reports a DownloadRequest result and completion, and
 * can be started and stopped.
 */
package app.task.registry;

import tasks.TaskRequest;

import request.db.DownloadRequest;

public interface WorkerTask extends Runnable {

	void dispatch(TaskRequest request);

	DownloadRequest getResult();

	boolean isDone();

	void start();

	void stop();

	interface Listener {
	}

}
