/*
 * Contract for a closeable store of DownloadRequest subtypes. It offers lookup by position, file,
 * id list and page, along with insert, update and delete, a status summary, a next-item peek,
 * event-based queries and observer registration. A nested consumer interface receives single
 * items.
 */
package request.db;

import downloads.MyLibraryEvent;

import observers.RequestObserver;

import models.StatusSummary;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import tuples.Pair;

public interface RequestCursor<T extends DownloadRequest> extends Closeable {

   void clearAll();

   long countRows(boolean flag);

   void delete(T request);

   T get(int position);

   RequestConsumer<T> getConsumer();

   T getByFile(String file);

   List<T> getByIds(List<Integer> ids);

   List<T> get();

   List<T> getPage(int page);

   StatusSummary getStatusSummary();

   Pair<T, Boolean> insertIfAbsent(T value);

   void insertAll(List<? extends T> items);

   void update(T request);

   void updateAll(ArrayList values);

   List<T> query(MyLibraryEvent value);

   T peekNext();

   void removeItem(T value);

   void registerObserver(RequestObserver observer);

   public interface RequestConsumer<T extends DownloadRequest> {
      void accept(T value);
   }
}
