/*
 * Binds a DownloadRequest into an INSERT OR ABORT on the requests table. In d, the twenty
 * placeholders follow the column list in b. Enums are bound as their value field, header and extra
 * maps become JSON text through MapConverter, the tag may be NULL, and the boolean is stored as 1
 * or 0. If a constraint fails, SQLite aborts the statement.
 */
package request.db;

import androidx.room.h0_2;
import androidx.room.t0_2;

import collections.Intrinsics;

import downloads.DownloadError;
import downloads.EnqueueAction;
import downloads.NetworkType;
import downloads.Priority;
import downloads.Status;

import sqlite.SqlStatement;

public final class InsertAdapter extends t0_2 {

   public InsertAdapter(h0_2 database) {
      super(database);
   }

   /**
    * Binding order is the contract with b(): position n holds the nth listed column, so both lists
    * must change together.
    */
   public final void d(SqlStatement statement, Object entity) {
      DownloadRequest request = (DownloadRequest)entity;
      statement.bindLong(1, request.getId());
      statement.bindString(2, request.getNamespace());
      statement.bindString(3, request.getUrl());
      statement.bindString(4, request.getFile());
      statement.bindLong(5, request.getGroup());
      Priority priority = request.getPriority();
      Intrinsics.checkNotNullParameter(priority, "priority");
      statement.bindLong(6, priority.value);
      // Headers become JSON text; for example, a map of Accept to text is stored as
      // {"Accept":"text"}.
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
      // A null tag is bound as SQL NULL, because bindString is given only non-null values here.
      if(request.getTag() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, request.getTag());
      }

      EnqueueAction enqueueAction = request.getEnqueueAction();
      Intrinsics.checkNotNullParameter(enqueueAction, "enqueueAction");
      statement.bindLong(15, enqueueAction.value);
      statement.bindLong(16, request.getIdentifier());
      // The boolean becomes 1 for true and 0 for false, since the column holds an integer.
      statement.bindLong(17, (long)(request.getDownloadOnEnqueue() ? 1 : 0));
      statement.bindString(18, MapConverter.extrasToJson(request.getExtras()));
      statement.bindLong(19, request.getAutoRetryMaxAttempts());
      statement.bindLong(20, request.getAutoRetryAttempts());
   }

   @Override
   public final String b() {
      return "INSERT OR ABORT INTO `requests` (`_id`,`_namespace`,`_url`,`_file`,`_group`,`_priority`,`_headers`,`_written_bytes`,`_total_bytes`,`_status`,`_error`,`_network_type`,`_created`,`_tag`,`_enqueue_action`,`_identifier`,`_download_on_enqueue`,`_extras`,`_auto_retry_max_attempts`,`_auto_retry_attempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
