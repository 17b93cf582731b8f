/*
 * Fills an existing DownloadRequest in place from either a DownloadTask or a FetchRequest.
 * copyDownloadToInfo carries over the task's progress, status, error, timestamps and attempts,
 * while copyRequestToInfo takes only what a request defines and resets the run state, so the
 * record describes a download not yet started.
 */
package app.download.fetch;

import collections.Intrinsics;

import fetchcore.DownloadTask;
import fetchcore.FetchRequest;

import request.db.DownloadRequest;

import maputils.HeaderUtils;

public final class TaskDispatcher {
    public static final void copyDownloadToInfo(DownloadTask $this$copyToInfo, DownloadRequest downloadInfo) {
        Intrinsics.checkNotNullParameter($this$copyToInfo, "<this>");
        Intrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");
        downloadInfo.id = $this$copyToInfo.getId();
        downloadInfo.setNamespace($this$copyToInfo.getNamespace());
        downloadInfo.setUrl($this$copyToInfo.getUrl());
        downloadInfo.setFile($this$copyToInfo.getFile());
        downloadInfo.group = $this$copyToInfo.getGroup();
        downloadInfo.setPriority($this$copyToInfo.getPriority());
        downloadInfo.headers = HeaderUtils.copy($this$copyToInfo.getHeaders());
        downloadInfo.downloaded = $this$copyToInfo.getDownloaded();
        downloadInfo.total = $this$copyToInfo.getTotal();
        // Status, network type, error and enqueue action go through setters, while id, group,
        // progress, tag and similar fields are assigned directly.
        downloadInfo.setStatus($this$copyToInfo.getStatus());
        downloadInfo.setNetworkType($this$copyToInfo.getNetworkType());
        downloadInfo.setError($this$copyToInfo.getError());
        downloadInfo.created = $this$copyToInfo.getCreated();
        downloadInfo.tag = $this$copyToInfo.getTag();
        downloadInfo.setEnqueueAction($this$copyToInfo.getEnqueueAction());
        downloadInfo.identifier = $this$copyToInfo.getIdentifier();
        downloadInfo.enabled = $this$copyToInfo.isEnabled();
        downloadInfo.setExtras($this$copyToInfo.getExtras());
        downloadInfo.contentLength = $this$copyToInfo.getContentLength();
        downloadInfo.attempts = $this$copyToInfo.getAttempts();
    }

    public static final void copyRequestToInfo(FetchRequest requestInfo, DownloadRequest downloadInfo) {
        Intrinsics.checkNotNullParameter(requestInfo, "<this>");
        Intrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");
        // Namespace, total and created are never written here, so they keep whatever value the
        // record already held.
        downloadInfo.id = requestInfo.id;
        downloadInfo.setUrl(requestInfo.url);
        downloadInfo.setFile(requestInfo.file);
        downloadInfo.setPriority(requestInfo.priority);
        downloadInfo.headers = HeaderUtils.copy(requestInfo.headers);
        downloadInfo.group = requestInfo.group;
        downloadInfo.setNetworkType(requestInfo.networkType);
        // Status and error start from the FetchDefaults values, Status.NONE and
        // DownloadError.NONE.
        downloadInfo.setStatus(FetchDefaults.defaultRequestType);
        downloadInfo.setError(FetchDefaults.defaultError);
        // Progress starts at zero bytes, and attempts is reset to 0 at the end, so a reused record
        // forgets earlier runs.
        downloadInfo.downloaded = 0L;
        downloadInfo.tag = requestInfo.tag;
        downloadInfo.setEnqueueAction(requestInfo.enqueueAction);
        downloadInfo.identifier = requestInfo.identifier;
        downloadInfo.enabled = requestInfo.enabled;
        downloadInfo.setExtras(requestInfo.extras);
        // contentLength is taken from the request even though downloaded is reset, so a known size
        // survives the reset.
        downloadInfo.contentLength = requestInfo.contentLength;
        downloadInfo.attempts = 0;
    }
}
