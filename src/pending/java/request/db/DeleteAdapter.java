/*
 * Binds a DownloadRequest into an UPDATE OR REPLACE on the requests table that rewrites every
 * column of the row matched by _id. In d, placeholders 1 to 20 follow the same column order as the
 * SET list in b, and placeholder 21 is the WHERE key. Enum fields are stored through their value
 * field, header and extra maps as JSON text, and the boolean as 0 or 1.
 */
package request.db;

import androidx.room.e_2;
import androidx.room.h0_2;

import collections.Intrinsics;

import downloads.DownloadError;
import downloads.EnqueueAction;
import downloads.NetworkType;
import downloads.Priority;
import downloads.Status;

import sqlite.SqlStatement;

public final class DeleteAdapter extends e_2 {

   public DeleteAdapter(h0_2 database) {
      super(database);
   }

   @Override
   public final void d(SqlStatement statement, Object entity) {
      DownloadRequest request = (DownloadRequest)entity;
      // Each index must match its column's position in b(); shifting one index writes every later
      // field into the wrong column.
      statement.bindLong(1, request.getId());
      statement.bindString(2, request.getNamespace());
      statement.bindString(3, request.getUrl());
      statement.bindString(4, request.getFile());
      statement.bindLong(5, request.getGroup());
      Priority priority = request.getPriority();
      Intrinsics.checkNotNullParameter(priority, "priority");
      statement.bindLong(6, priority.value);
      // An empty header map is stored as "{}", so the column never holds SQL NULL for headers.
      statement.bindString(7, MapConverter.headersToJson(request.getHeaders()));
      statement.bindLong(8, request.getDownloaded());
      statement.bindLong(9, request.getTotal());
      Status status = request.getStatus();
      Intrinsics.checkNotNullParameter(status, "status");
      statement.bindLong(10, status.value);
      DownloadError error = request.getError();
      Intrinsics.checkNotNullParameter(error, "error");
      statement.bindLong(11, error.value);
      NetworkType networkType = request.getNetworkType();
      Intrinsics.checkNotNullParameter(networkType, "networkType");
      statement.bindLong(12, networkType.value);
      statement.bindLong(13, request.getCreated());
      // Tag is the only field that may be null; it is bound as SQL NULL rather than as a string.
      if(request.getTag() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, request.getTag());
      }

      EnqueueAction enqueueAction = request.getEnqueueAction();
      Intrinsics.checkNotNullParameter(enqueueAction, "enqueueAction");
      statement.bindLong(15, enqueueAction.value);
      statement.bindLong(16, request.getIdentifier());
      statement.bindLong(17, (long)(request.getDownloadOnEnqueue() ? 1 : 0));
      statement.bindString(18, MapConverter.extrasToJson(request.getExtras()));
      statement.bindLong(19, request.getAutoRetryMaxAttempts());
      statement.bindLong(20, request.getAutoRetryAttempts());
      // The id is bound a second time as the WHERE key, so the row is found by its current _id.
      statement.bindLong(21, request.getId());
   }

   @Override
   public final String b() {
      // OR REPLACE means that if the new values hit a uniqueness constraint, SQLite deletes the
      // conflicting rows and then applies the update.
      return "UPDATE OR REPLACE `requests` SET `_id` = ?,`_namespace` = ?,`_url` = ?,`_file` = ?,`_group` = ?,`_priority` = ?,`_headers` = ?,`_written_bytes` = ?,`_total_bytes` = ?,`_status` = ?,`_error` = ?,`_network_type` = ?,`_created` = ?,`_tag` = ?,`_enqueue_action` = ?,`_identifier` = ?,`_download_on_enqueue` = ?,`_extras` = ?,`_auto_retry_max_attempts` = ?,`_auto_retry_attempts` = ? WHERE `_id` = ?";
   }
}
