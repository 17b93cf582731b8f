/*
 * An image view measured with the width spec in both directions, so its height follows the same
 * constraint as its width.
 */
package com.valnodex.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width spec of 200 px, both dimensions resolve to 200 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
