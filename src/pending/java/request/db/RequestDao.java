/*
 * Data access contract for DownloadRequest rows: single and bulk insert, update and delete, and
 * lookups by id, file, page or id list. Most list results are raw ArrayLists, and insert returns a
 * long.
 */
package request.db;

import java.util.ArrayList;
import java.util.List;

public interface RequestDao {

   void delete(DownloadRequest request);

   ArrayList get();

   DownloadRequest get(int id);

   ArrayList getPending();

   ArrayList getCompleted();

   DownloadRequest getByFile(String file);

   ArrayList getPage(int page);

   ArrayList getByIds(List ids);

   long insert(DownloadRequest request);

   void insertAll(List<? extends DownloadRequest> requests);

   void update(DownloadRequest request);

   void updateAll(List<? extends DownloadRequest> requests);
}
