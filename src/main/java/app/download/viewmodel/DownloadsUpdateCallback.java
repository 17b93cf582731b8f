/*
 * Takes a new list of downloads, replaces the adapter's contents with it and redraws the list,
 * then refreshes the fragment's transfer states; it returns Unit so it can serve as a Kotlin
 * one-argument callback.
 */
package app.download.viewmodel;

import com.valnodex.ui.views.download.DownloadFragment;

import java.util.ArrayList;
import java.util.List;

import download.DownloadAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DownloadsUpdateCallback implements Function1 {
   public final DownloadFragment fragment;

   public DownloadsUpdateCallback(DownloadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      List list = (List)value;
      Intrinsics.checkNotNullParameter(list, "it");
      DownloadAdapter adapter = this.fragment.downloadsAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("downloadsAdapter");
         throw null;
      }

      ArrayList items = adapter.items;
      // Clearing before addAll makes this a full replacement, so rows absent from the new list
      // disappear, and the whole list is redrawn rather than diffed.
      if (!items.isEmpty()) {
         items.clear();
      }

      items.addAll(list);
      adapter.notifyDataSetChanged();
      this.fragment.showTransferStates();
      return Unit.INSTANCE;
   }
}
