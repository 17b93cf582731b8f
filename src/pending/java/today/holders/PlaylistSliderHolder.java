package today.holders;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.AppFonts;
import app.playlist.PlaylistAdapter;
import app.ui.binding.SliderWithTitleLayoutBinding;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import lk.k_2;

import today.TodayItemListener;

import vj.r_2;

/**
 * Horizontal playlist row; unlike its siblings, its layout manager is a lazy value rather than set
 * on bind.
 */
public final class PlaylistSliderHolder extends BaseSliderHolder {
    public final TodayItemListener listener;
    public final r_2 layoutManager;
    public final r_2 binding;
    public final PlaylistAdapter adapter;

    public PlaylistSliderHolder(TodayFragment listener, Typeface titleFont, boolean dark, AppFonts appFonts, View view
    ) {
        super(view);
        k_2.e(listener, "listener");
        k_2.e(titleFont, "titleFont");
        k_2.e(appFonts, "appFonts");
        this.listener = listener;

        this.binding = vj.i_2.c(() -> SliderWithTitleLayoutBinding.bind(view));
        this.adapter = new PlaylistAdapter(dark, appFonts, new PlaylistClickHandler(this));
        // Kind 0 of the factory yields a horizontal LinearLayoutManager.
        this.layoutManager = vj.i_2.c(new LayoutOrDatabaseFactory(view, 0));

        TextView titleView = ((SliderWithTitleLayoutBinding)this.binding.getValue()).componentTitle;

        titleView.setTypeface(titleFont);
    }

    @Override
    public final LinearLayoutManager.d_2 saveState() {
        // Always has a manager, since getValue creates it on first use; there is no null case.
        return (LinearLayoutManager.d_2)((LinearLayoutManager) layoutManager.getValue()).m0();
    }

    @Override
    public final void restoreState(Parcelable state) {
        ((LinearLayoutManager) layoutManager.getValue()).l0(state);
    }
}
