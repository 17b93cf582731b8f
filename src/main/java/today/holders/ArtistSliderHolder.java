/*
 * Holds one artist slider row, made of a title, an ArtistCircleAdapter wired to
 * ArtistClickHandler, and a horizontal layout manager that TodayAdapter creates on the first bind.
 * The saved scroll state comes from that manager, so it stays null until the first bind.
 */
package today.holders;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import ui.artist.ArtistCircleAdapter;
import app.core.AppFonts;
import app.ui.binding.SliderWithTitleLayoutBinding;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import today.TodayItemListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ArtistSliderHolder extends BaseSliderHolder {
   public final TodayItemListener listener;

    public final Lazy binding;
    public final ArtistCircleAdapter adapter;
    /**
     * Set by TodayAdapter on the first bind and kept after that; until then saveState returns null
     * and restoreState does nothing.
     */
    public LinearLayoutManager layoutManager;

   public ArtistSliderHolder(TodayFragment listener, Typeface titleFont, boolean dark, AppFonts appFonts, View view) {
      super(view);
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(titleFont, "titleFont");
      Intrinsics.checkNotNullParameter(appFonts, "appFonts");
      this.listener = listener;
      // Kind 0 makes the factory bind SliderWithTitleLayoutBinding to this item view; lazy without
      // a mode uses the synchronized default, and the title read below forces creation at once.
      ViewBindingFactory viewBindingFactory = new ViewBindingFactory(view, 0);
      Lazy binding = LazyKt.lazy(viewBindingFactory);
       this.binding = binding;
       this.adapter = new ArtistCircleAdapter(dark, appFonts, new ArtistClickHandler(this));
      TextView titleView = ((SliderWithTitleLayoutBinding)this.binding.getValue()).componentTitle;
      titleView.setTypeface(titleFont);
   }

   @Override
   public final LinearLayoutManager.SavedState saveState() {
      LinearLayoutManager manager = this.layoutManager;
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
      LinearLayoutManager manager = this.layoutManager;
      if (manager != null) {
         manager.onRestoreInstanceState(state);
      }

   }
}
