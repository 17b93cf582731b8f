/*
 * Holds one song slider row: a title, a SongsAdapter built with the listener argument, a grid
 * layout manager that TodayAdapter creates on the first bind, and a section id. The holder keeps
 * todayListener as its own listener, and TodayAdapter calls that listener with the section id on
 * bind and on detach. Scroll state is saved and restored through the grid manager, which, as a
 * LinearLayoutManager subclass, yields the same SavedState type.
 */
package today.holders;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.AppFonts;
import app.songlist.SongsAdapter;
import app.ui.binding.SliderWithTitleLayoutBinding;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import today.TodayItemListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SongListHolder extends BaseSliderHolder {

    public GridLayoutManager gridLayoutManager;
    public final Object binding;
    public final SongsAdapter adapter;
    public final TodayItemListener listener;
    public final String sectionId;

    public SongListHolder(boolean dark, TodayFragment listener, TodayFragment todayListener, Typeface titleFont, AppFonts appFonts, View view) {
      super(view);
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(todayListener, "todayListener");
      Intrinsics.checkNotNullParameter(titleFont, "titleFont");
      Intrinsics.checkNotNullParameter(appFonts, "appFonts");
      // NONE mode skips locking, so the binding must be read from a single thread; the title read
      // below forces its creation at once.
      Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> SliderWithTitleLayoutBinding.bind(view));

      this.listener = todayListener;
      // The id is "song-" followed by the current time in milliseconds, for example "song-12345"
      // when the clock reads 12345, and it stays fixed for the life of the holder.
      this.sectionId = "song-" + System.currentTimeMillis();
      this.binding = binding;
       this.adapter = new SongsAdapter(listener, dark, appFonts);
      TextView titleView = ((SliderWithTitleLayoutBinding)((Lazy) binding).getValue()).componentTitle;

      titleView.setTypeface(titleFont);
   }

    @Override
    public final LinearLayoutManager.SavedState saveState() {
        LinearLayoutManager manager = this.gridLayoutManager;
        LinearLayoutManager.SavedState state;
      if (manager != null) {
         Parcelable saved = manager.onSaveInstanceState();
         state = (LinearLayoutManager.SavedState)saved;
      } else {
         state = null;
      }

      return state;
   }

   @Override
   public final void restoreState(Parcelable state) {
      LinearLayoutManager manager = this.gridLayoutManager;
      if (manager != null) {
         manager.onRestoreInstanceState(state);
      }

   }
}
