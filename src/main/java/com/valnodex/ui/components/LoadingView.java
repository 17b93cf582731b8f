/*
 * Full-screen loading overlay that builds its children in code: an indeterminate ProgressBar
 * tinted with the app icon colour and centred in the layout, and a loading label constrained just
 * below it. Being clickable and focusable, it takes touches that would otherwise reach the views
 * behind it while shown. show and hide switch visibility at once, and hideAfterDelay posts a
 * HideLoadingRunnable holding this view to the main thread 200 ms later.
 */
package com.valnodex.ui.components;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.obsalin.HideLoadingRunnable;

import com.valnodex.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;

import views.ViewUtils;

public final class LoadingView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;

    /**
     * attrs must be non-null, so creating this view from code still needs an AttributeSet.
     */
    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        setClickable(true);
        setFocusable(true);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen._35sdp);
        int i = -1;
        // -1 is MATCH_PARENT in both directions, so the overlay fills its parent.
        setLayoutParams(new ConstraintLayout.LayoutParams(i, i));
        setBackgroundColor(-16777216);
        setBackgroundColor(context.getColor(R.color.appBackgroundColor));
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(View.generateViewId());
        ConstraintLayout.LayoutParams progressParams = new ConstraintLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
        progressParams.bottomMargin = 40;
        // Constraining all four sides to the parent (id 0) centres the bar; the 40 px bottom
        // margin narrows the space it is centred in, so the bar sits 20 px above the true centre.
        progressParams.topToTop = 0;
        progressParams.startToStart = 0;
        progressParams.endToEnd = 0;
        progressParams.bottomToBottom = 0;
        progressBar.setLayoutParams(progressParams);
        progressBar.getIndeterminateDrawable().setTint(context.getColor(R.color.appIconTintColor));
        addView(progressBar);
        TextView textView = new TextView(context);
        // -2 is WRAP_CONTENT for width and height.
        ConstraintLayout.LayoutParams textParams = new ConstraintLayout.LayoutParams(-2, -2);
        // The label hangs 28 px below the bar and is centred horizontally by its start and end
        // constraints.
        textParams.topToBottom = progressBar.getId();
        textParams.startToStart = 0;
        textParams.endToEnd = 0;
        textParams.topMargin = 28;
        textView.setLayoutParams(textParams);
        float dimension = getResources().getDimension(R.dimen._11ssp);
        textView.setTextColor(context.getColor(R.color.appOnBackgroundTextColor));
        // Unit 0 is COMPLEX_UNIT_PX; getDimension already returns pixels, so the size is applied
        // without being scaled a second time.
        textView.setTextSize(0, dimension);
        textView.setText(context.getString(R.string.loading));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.sf_pro_medium));
        addView(textView);
    }

    public final void setTypeface(Typeface typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        ViewUtils.applyTypeface(this, typeface);
    }

    public final void show() {
        // 0 is VISIBLE.
        setVisibility(0);
    }

    public final void hide() {
        // 8 is GONE, so the hidden overlay also stops taking layout space.
        setVisibility(8);
    }

    public final void hideAfterDelay() {
        // Each call posts a new runnable on the main looper and nothing cancels it, so a show()
        // within the next 200 ms does not keep it from running.
        new Handler(Looper.getMainLooper()).postDelayed(new HideLoadingRunnable(this), 200L);
    }
}
