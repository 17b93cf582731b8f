/*
 * Keyword label built entirely in code. The constructor sizes it to wrap its text, centers it
 * within a LinearLayout, adds horizontal padding and an end margin, and applies the keyword text
 * size, gray color and background drawable. It takes no AttributeSet, so it cannot be inflated
 * from XML, which is the case the ViewConstructor suppression covers.
 */
package app.obsalin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.valnodex.R;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class KeywordChip extends AppCompatTextView {
    public KeywordChip(Context context, String content) {
        super(context, null);
        Intrinsics.checkNotNullParameter(content, "content");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Converts 4 dp to pixels for the current density, so a density of 2.0 gives 8 px. This
        // value is used for the left and right padding, while top and bottom keep their existing
        // values.
        int iApplyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics());
        setPadding(iApplyDimension, getPaddingTop(), iApplyDimension, getPaddingBottom());
        // The end margin is 8 raw pixels, not dp, so unlike the padding it does not scale with
        // screen density.
        layoutParams.setMarginEnd(8);
        setLayoutParams(layoutParams);
        setIncludeFontPadding(false);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels, so passing 0
        // keeps the size from being scaled a second time.
        setTextSize(0, getResources().getDimension(R.dimen._8ssp));
        setTextColor(context.getColor(R.color.low_gray));
        setBackground(context.getDrawable(R.drawable.video_keyword_bg));
        setText(content);
    }
}
