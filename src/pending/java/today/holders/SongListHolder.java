package today.holders;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.AppFonts;
import app.songlist.SongsAdapter;
import app.text.StringConcat;
import app.ui.binding.SliderWithTitleLayoutBinding;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import lk.k_2;

import today.TodayItemListener;

import vj.h_2;

/**
 * Three-row grid of songs with its own section id.
 */
public final class SongListHolder extends BaseSliderHolder {

    public GridLayoutManager gridLayoutManager;
    public final Object binding;
    public final SongsAdapter adapter;
    public final TodayItemListener listener;
    public final String sectionId;

    public SongListHolder(boolean dark, TodayFragment listener, TodayFragment todayListener, Typeface titleFont, AppFonts appFonts, View view) {
      super(view);
      k_2.e(listener, "listener");
      k_2.e(todayListener, "todayListener");
      k_2.e(titleFont, "titleFont");
      k_2.e(appFonts, "appFonts");
      Object binding = vj.i_2.b(vj.j.NONE, () -> SliderWithTitleLayoutBinding.bind(view));

      // The listener stored is the second fragment argument, while the adapter gets the first.
      this.listener = todayListener;
      // The id is "song-" plus the current millis, for example "song-1700000000000"; two holders
      // made in the same millisecond share an id.
      this.sectionId = StringConcat.concat("song-", System.currentTimeMillis());
      this.binding = binding;
       this.adapter = new SongsAdapter(listener, dark, appFonts);
      TextView titleView = ((SliderWithTitleLayoutBinding)((h_2) binding).getValue()).componentTitle;

      titleView.setTypeface(titleFont);
   }

    @Override
    public final LinearLayoutManager.d_2 saveState() {
        // The grid manager is a LinearLayoutManager subtype, so the shared state type applies.
        LinearLayoutManager manager = this.gridLayoutManager;
        LinearLayoutManager.d_2 state;
      if (manager != null) {
         Parcelable saved = manager.m0();
         state = (LinearLayoutManager.d_2)saved;
      } else {
         state = null;
      }

      return state;
   }

   @Override
   public final void restoreState(Parcelable state) {
      LinearLayoutManager manager = this.gridLayoutManager;
      // State arriving before the first bind is dropped.
      if (manager != null) {
         manager.l0(state);
      }

   }
}
