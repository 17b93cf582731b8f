package today.holders;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.banner.BannerAdapter;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import lk.k_2;

import today.TodayItemListener;

import vj.r_2;

/**
 * Banner row; unlike the others it takes the display mode and sets no title font.
 */
public final class BannerHolder extends BaseSliderHolder {

    public final TodayItemListener listener;

    public LinearLayoutManager layoutManager;

    public final r_2 binding;

    public final BannerAdapter adapter;

    public BannerHolder(int displayMode, TodayFragment listener, View view) {
       super(view);
       k_2.e(listener, "listener");
       this.listener = listener;

       // Binding is made lazily from the row view via kind 0.
       this.binding = vj.i_2.c(new BindingOrPlaylistLambda(view, 0));
       this.adapter = new BannerAdapter(displayMode, new SongClickHandler(this));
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
