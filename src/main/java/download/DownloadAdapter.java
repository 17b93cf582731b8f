/*
 * RecyclerView adapter for the downloads list. It binds each DownloadList row to a cover, a title,
 * a byte progress bar and status text. Row clicks go, through DownloadClickListener, to the
 * function given at construction. The items list is a public field; inside this class it is only
 * read and removed from. Rows leave by request id, with a removal notification.
 */
package download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valnodex.R;
import kotlin.jvm.functions.Function1;
import com.valnodex.data.local.models.DownloadList;
import com.valnodex.utils.CustomGlideModule;

import app.media.MediaBrowseUtils;
import app.ui.binding.AdapterDownloadsItemLayoutBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class DownloadAdapter extends RecyclerView.Adapter {
   /**
    * Receives the clicked row's DownloadList; its return value is ignored.
    */
   public final Function1<DownloadList, ?> dao;

   public final ArrayList<DownloadList> items = new ArrayList<>();

   public DownloadAdapter(Function1<DownloadList, ?> dao) {
      super();
      this.dao = dao;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      // Ids come from each row's getItemUniqueId. RecyclerView uses them only when stable ids are
      // enabled on this adapter.
      return this.items.get(position).getItemUniqueId();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
      View itemView = holder.itemView;
      // Reads the item at the holder's own getBindingAdapterPosition(), not at the position argument.
      Object item = this.items.get(holder.getBindingAdapterPosition());
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      DownloadList download = (DownloadList) item;
      RequestOptions options = CustomGlideModule.songPlaceholderOptions;
      CustomGlideModule.ImageLoader.load(download.getPhoto(), holder.binding.songCover, null, 12);
      holder.binding.songInfo.setText(download.getTitle());
      LinearProgressIndicator progressIndicator = holder.binding.progressIndicator;
      progressIndicator.setMax((int) download.getTotalSize());
      progressIndicator.setProgress((int) download.getLastByte());
      TextView downloadStatus = holder.binding.downloadStatus;
      // The status first reads downloading or ready, based on isDownloading. A failed row then
      // overwrites it with the failure text.
      downloadStatus.setText(download.isDownloading() ? itemView.getContext().getString(R.string.downloading) : itemView.getContext().getString(R.string.ready_to_download));
      ImageView failedIcon = holder.binding.failedIcon;
      TextView downloadState = holder.binding.downloadState;
      // A failed row shows the icon and blanks the size line. Otherwise the line reads done size /
      // total size (percentage%).
      if (download.isFailed()) {
         downloadStatus.setText(itemView.getContext().getString(R.string.download_failed));
         ViewUtils.show(failedIcon);
      } else {
         ViewUtils.hide(failedIcon);
      }

      if (!download.isFailed()) {
         downloadState.setText(MediaBrowseUtils.formatByteSize(download.getLastByte()) + " / " + MediaBrowseUtils.formatByteSize(download.getTotalSize()) + " (" + download.getLastPercentage() + "%)");
      } else {
         downloadState.setText("");
      }

      // A fresh listener is set on each bind, so a recycled row always clicks through to the item
      // bound last.
      itemView.setOnClickListener(new DownloadClickListener(this, download));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      AdapterDownloadsItemLayoutBinding binding = AdapterDownloadsItemLayoutBinding.inflate(
         LayoutInflater.from(parent.getContext()), parent, false
      );
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new DownloadViewHolder(binding);
   }

   /**
    * Removes only the first row whose request id matches, then stops. An unknown id changes
    * nothing and sends no notification.
    */
   public final void removeByRequestId(int requestId) {
      Iterator<DownloadList> iterator = this.items.iterator();

      while (iterator.hasNext()) {
         DownloadList item = iterator.next();
         if (item.getRequestId() != requestId) {
            continue;
         }

         // The index is read before removal so the notification names the slot the row held, e.g.
         // removing the third row notifies (2, 1).
         int index = this.items.indexOf(item);
         this.items.remove(index);
         notifyItemRangeRemoved(index, 1);
         break;
      }
   }

   /**
    * Keeps the inflated row binding so a bind reaches the row's views directly.
    */
   public final class DownloadViewHolder extends RecyclerView.ViewHolder {
      public final AdapterDownloadsItemLayoutBinding binding;

      public DownloadViewHolder(AdapterDownloadsItemLayoutBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
