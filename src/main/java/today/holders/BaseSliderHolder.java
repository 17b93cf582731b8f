/*
 * Defines the view holder type that every row of TodayAdapter uses, adding saveState and
 * restoreState so the adapter can keep each row's inner scroll position across recycling.
 */
package today.holders;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSliderHolder extends RecyclerView.ViewHolder
{
    public abstract void restoreState(Parcelable state);

    public abstract LinearLayoutManager.SavedState saveState();

    public BaseSliderHolder(View view) {
        super(view);
    }
}
