/*
 * Converts the owner's request into a DownloadRequest, dispatches it with the owner's download
 * task, and returns it.
 */
package app.task.registry;

import download.DownloadTask;

import kk.a_2;

import dispatch.TaskDispatcher;

import tasks.TaskRequest;

import request.db.DownloadRequest;

public final class WorkerTaskInvoker implements a_2 {
	public final TaskOwner owner;

	public WorkerTaskInvoker(TaskOwner owner) {
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		DownloadTask task = this.owner.downloadTask;

		TaskRequest request = this.owner.request;

		// Runs before the conversion, so it sees the request before any DownloadRequest exists.
		lk.k_2.b(request);
		DownloadRequest releaseRequest = request.toDownloadRequest();
		TaskDispatcher.dispatch(task, releaseRequest);
		return releaseRequest;
	}
}
