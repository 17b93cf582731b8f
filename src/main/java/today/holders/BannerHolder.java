/*
 * Holds the banner slider row: a BannerAdapter built with the display mode, whose clicks go
 * through SongClickHandler to the listener's showOptions, and a horizontal layout manager that
 * TodayAdapter creates on the first bind and whose state saveState and restoreState pass through.
 */
package today.holders;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.banner.BannerAdapter;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import today.TodayItemListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BannerHolder extends BaseSliderHolder {

    public final TodayItemListener listener;

    /**
     * Null until the first bind, so the state saved before then is null.
     */
    public LinearLayoutManager layoutManager;

    public final Lazy binding;

    public final BannerAdapter adapter;

    public BannerHolder(int displayMode, TodayFragment listener, View view) {
       super(view);
       Intrinsics.checkNotNullParameter(listener, "listener");
       this.listener = listener;

       // The binding is created on first access, which TodayAdapter's bind triggers; unlike the
       // other sliders, no title font is applied here.
       this.binding = LazyKt.lazy(() -> app.ui.binding.SliderWithTitleLayoutBinding.bind(view));
       this.adapter = new BannerAdapter(displayMode, new SongClickHandler(this));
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
