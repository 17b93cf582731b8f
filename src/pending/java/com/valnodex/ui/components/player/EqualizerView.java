package com.valnodex.ui.components.player;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valnodex.R;

import app.component.StyleableIds;

import app.player.EqualizerFirstBarListener;
import app.player.EqualizerSecondBarListener;
import app.player.EqualizerThirdBarListener;
import app.player.EqualizerFourthBarListener;

/**
 * Four-bar mini equalizer; each bar's motion is driven by its own global-layout listener, which
 * receives this view.
 */
public class EqualizerView extends LinearLayout {

    public final int animationDuration;
    public final int barColor;
    public final View musicBar1;
    public final View musicBar2;
    public final View musicBar3;
    public final View musicBar4;
    public Boolean playing = false;
    public AnimatorSet primaryAnimatorSet;
    public AnimatorSet secondaryAnimatorSet;

    public EqualizerView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        int[] attrsArray = StyleableIds.attrIdsSecondary;

        // Index 0 of the styleable array is read as the animation duration and index 1 as the bar
        // color, so the array order must match those indices.
        TypedArray array = context
                .getTheme()
                .obtainStyledAttributes(
                        attributeSet,
                        attrsArray,
                        0,
                        0
                );
        try {
            barColor = array.getInt(1, Color.BLACK);
            animationDuration = array.getInt(0, 3000);

        } finally {
            // Recycled in finally so the TypedArray is released even if reading a value throws.
            array.recycle();
        }

        // Inflated with attachToRoot true so the bars become children of this layout and
        // findViewById below can locate them.
        LayoutInflater.from(getContext()).inflate(R.layout.player_mini_equealizer_layout, EqualizerView.this, true);

        musicBar1 = findViewById(R.id.music_bar1);
        musicBar2 = findViewById(R.id.music_bar2);
        musicBar3 = findViewById(R.id.music_bar3);
        musicBar4 = findViewById(R.id.music_bar4);

        //initially set the view colors
        musicBar1.setBackgroundColor(barColor);
        musicBar2.setBackgroundColor(barColor);
        musicBar3.setBackgroundColor(barColor);
        musicBar4.setBackgroundColor(barColor);

        //controls the motion
        musicBar1.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EqualizerFirstBarListener(EqualizerView.this));

        musicBar2.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EqualizerSecondBarListener(EqualizerView.this));

        musicBar3.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EqualizerThirdBarListener(EqualizerView.this));

        musicBar4.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EqualizerFourthBarListener(EqualizerView.this));
    }
}
