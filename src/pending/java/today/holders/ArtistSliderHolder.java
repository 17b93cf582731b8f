package today.holders;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.artist.ArtistAdapter;
import app.core.AppFonts;
import app.ui.binding.SliderWithTitleLayoutBinding;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import lk.k_2;

import today.TodayItemListener;

import vj.r_2;

/**
 * Horizontal artist row; the layout manager is created on first bind.
 */
public final class ArtistSliderHolder extends BaseSliderHolder {
   public final TodayItemListener listener;

    public final r_2 binding;
    public final ArtistAdapter adapter;
    public LinearLayoutManager layoutManager;

   public ArtistSliderHolder(TodayFragment listener, Typeface titleFont, boolean dark, AppFonts appFonts, View view) {
      super(view);
      k_2.e(listener, "listener");
      k_2.e(titleFont, "titleFont");
      k_2.e(appFonts, "appFonts");
      this.listener = listener;
      // Kind 0 binds the row's own view.
      ViewBindingFactory viewBindingFactory = new ViewBindingFactory(view, 0);
      r_2 binding = vj.i_2.c(viewBindingFactory);
       this.binding = binding;
       this.adapter = new ArtistAdapter(dark, appFonts, new ArtistClickHandler(this));
      // Forces the lazy binding during construction so the title font is applied immediately.
      TextView titleView = ((SliderWithTitleLayoutBinding)this.binding.getValue()).componentTitle;
      titleView.setTypeface(titleFont);
   }

   @Override
   public final LinearLayoutManager.d_2 saveState() {
      LinearLayoutManager manager = this.layoutManager;
      LinearLayoutManager.d_2 state;

      // Before the first bind there is no manager, so null is saved.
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
      LinearLayoutManager manager = this.layoutManager;
      // State arriving before the first bind is dropped.
      if (manager != null) {
         manager.l0(state);
      }

   }
}
