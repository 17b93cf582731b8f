/*
 * Holds one playlist slider row: a title styled with the given font, a PlaylistAdapter2 whose
 * clicks go through PlaylistClickHandler, and a horizontal LinearLayoutManager held in a Lazy.
 * Since the manager is created on demand, saveState and restoreState always have a manager to work
 * with, even before the row has been bound.
 */
package today.holders;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.AppFonts;
import app.playlist.ui.PlaylistAdapter2;
import app.ui.binding.SliderWithTitleLayoutBinding;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import today.TodayItemListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlaylistSliderHolder extends BaseSliderHolder {
    public final TodayItemListener listener;
    public final Lazy layoutManager;
    public final Lazy binding;
    public final PlaylistAdapter2 adapter;

    public PlaylistSliderHolder(TodayFragment listener, Typeface titleFont, boolean dark, AppFonts appFonts, View view
    ) {
        super(view);
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(titleFont, "titleFont");
        Intrinsics.checkNotNullParameter(appFonts, "appFonts");
        this.listener = listener;

        // Default lazy mode; the title read below forces the binding to be created immediately.
        this.binding = LazyKt.lazy(() -> SliderWithTitleLayoutBinding.bind(view));
        this.adapter = new PlaylistAdapter2(dark, appFonts, new PlaylistClickHandler(this));
        // Created from the item view's context on first access; saveState can be that first
        // access, and then it returns the state of a fresh, empty manager.
        this.layoutManager = LazyKt.lazy(() -> new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));

        TextView titleView = ((SliderWithTitleLayoutBinding)this.binding.getValue()).componentTitle;

        titleView.setTypeface(titleFont);
    }

    @Override
    public final LinearLayoutManager.SavedState saveState() {
        return (LinearLayoutManager.SavedState)((LinearLayoutManager) layoutManager.getValue()).onSaveInstanceState();
    }

    @Override
    public final void restoreState(Parcelable state) {
        ((LinearLayoutManager) layoutManager.getValue()).onRestoreInstanceState(state);
    }
}
