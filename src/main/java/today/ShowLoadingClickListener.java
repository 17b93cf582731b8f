/*
 * Reload click handler. It hides the error view, shows the shimmer placeholder container, and then
 * asks the view model to fetch from the server with false. The views are switched before the fetch
 * starts, so the placeholder shows for its whole duration.
 */
package today;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

public final class ShowLoadingClickListener implements View.OnClickListener {
    public final TodayFragment multiLanguage;

    public ShowLoadingClickListener(TodayFragment multiLanguage) {
        this.multiLanguage = multiLanguage;
    }

    @Override
    public final void onClick(View view) {
        TodayFragment todayFragment = this.multiLanguage;
        ConstraintLayout errorView = todayFragment.getBinding().errorView;
        Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
        ViewUtils.hide(errorView);
        LinearLayout linearLayout = todayFragment.getBinding().shimmerLayoutContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "shimmerLayoutContainer");
        ViewUtils.show(linearLayout);
        todayFragment.getTodayViewModel().fetchDataFromServer(false);
    }
}
