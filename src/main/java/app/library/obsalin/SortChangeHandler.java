/*
 * Applies a new sort type and order chosen in the sort sheet. Both values are saved to shared
 * preferences, and if the current state has items they are re-sorted and published with a
 * compare-and-set loop on the view model's uiState. When the list is empty, only the preferences
 * change.
 */
package app.library.obsalin;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.SharedPreferences;

import com.valnodex.utils.AppPreference;

import app.ui.listeners2.MusicVideoSortPreferences;

import java.util.ArrayList;

import com.valnodex.utils.PreferenceWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SortChangeHandler implements Function2 {
   @Override
   public final Object invoke(Object o, Object o1) {
      MusicVideoSortPreferences.SortType newType = (MusicVideoSortPreferences.SortType) o;
      MusicVideoSortPreferences.SortOrder newOrder = (MusicVideoSortPreferences.SortOrder) o1;
      // Both arguments must be non-null; a null throws NullPointerException before anything is
      // saved.
      Intrinsics.checkNotNullParameter(newType, "newType");
      Intrinsics.checkNotNullParameter(newOrder, "newOrder");
      LibraryObsaLinViewModel viewModel = this.fragment.getLibraryViewModel();
      AppPreference appPreference = viewModel.appPreference;
      SharedPreferences preferences = appPreference.prefs;
      // The two preference keys are written one after the other, so the saved type and order
      // always come from the same call.
      PreferenceWriter.saveString(preferences, "user_music_video_sort_type", newType.value);
      PreferenceWriter.saveString(preferences, "user_music_video_sort_order", newOrder.value);
      MutableStateFlow uiState = viewModel.uiState;
      // The check and sortVideos read uiState separately, so the list that gets sorted is whatever
      // the state holds at that moment.
      if (!((LibraryObsaLinState) uiState.getValue()).items.isEmpty()) {
         // sorted is computed once before the loop, and each retry installs this same list into a
         // fresh copy of the current state.
         ArrayList sorted = viewModel.sortVideos(((LibraryObsaLinState) uiState.getValue()).items);
         Object value;
         // Retry until the state update is applied without a concurrent change.
         while (!uiState.compareAndSet(value = uiState.getValue(),
                 LibraryObsaLinState.copy((LibraryObsaLinState) value, sorted, null, null, null, null, false, false, null, null, false, false, null,
                 32765))) {}
      }
      return Unit.INSTANCE;
   }

   public final LibraryObsaLinFragment fragment;

   public SortChangeHandler(LibraryObsaLinFragment fragment) {
      this.fragment = fragment;
   }
}
