/*
 * Holds one album slider row: a title view, an AlbumAdapter whose clicks go through
 * AlbumClickHandler to the listener, and a horizontal layout manager that TodayAdapter assigns on
 * the first bind. saveState and restoreState move that manager's scroll state out and back in, and
 * both have nothing to act on until the manager exists.
 */
package today.holders;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.album.AlbumAdapter;
import app.core.AppFonts;
import app.ui.binding.SliderWithTitleLayoutBinding;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import today.TodayItemListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AlbumSliderHolder extends BaseSliderHolder {

    public final TodayItemListener listener;
    public final Object binding;
    public final AlbumAdapter adapter;
    /**
     * Null until TodayAdapter's first bind sets it; before then saveState returns null and
     * restoreState ignores its argument.
     */
    public LinearLayoutManager layoutManager;

    public AlbumSliderHolder(TodayFragment listener, Typeface titleFont, boolean dark, AppFonts appFonts, View view)
    {
        super(view);

        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(titleFont, "titleFont");
        Intrinsics.checkNotNullParameter(appFonts, "appFonts");
        this.listener = listener;
        // NONE mode skips locking, so the binding must be read from a single thread; the title
        // read below forces its creation inside this constructor.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> SliderWithTitleLayoutBinding.bind(view));
        this.adapter = new AlbumAdapter(dark, appFonts, new AlbumClickHandler(this));
        TextView titleView = ((SliderWithTitleLayoutBinding)(((Lazy) binding).getValue())).componentTitle;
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
