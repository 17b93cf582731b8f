/*
 * Click handler for one download row that passes that row's DownloadList to the adapter's dao
 * function.
 */
package download;

import android.view.View;

import com.valnodex.data.local.models.DownloadList;

public final class DownloadClickListener implements View.OnClickListener {
   public final DownloadAdapter adapter;

   public final DownloadList list;

   public DownloadClickListener(DownloadAdapter adapter, DownloadList list) {
      super();
      this.adapter = adapter;
      this.list = list;
   }

   @Override
   public final void onClick(View view) {
      DownloadList list = this.list;
      this.adapter.dao.invoke(list);
   }
}
