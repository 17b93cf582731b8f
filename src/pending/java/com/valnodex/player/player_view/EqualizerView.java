/*
 * Builds a four-bar equalizer widget. The constructor reads a bar color and an animation duration
 * from styled attributes, inflates the bar layout into this LinearLayout, colors each bar and
 * registers one global-layout listener per bar, each given this view. The public fields, including
 * both animator sets and the animating flag, are left open to those listeners; nothing in this
 * class starts animation.
 */
package com.valnodex.player.player_view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import resources.Styleables;

import com.valnodex.R;

import equalizer.MusicBar1LayoutListener;
import equalizer.MusicBar2LayoutListener;
import equalizer.MusicBar3LayoutListener;
import equalizer.MusicBar4LayoutListener;

public class EqualizerView extends LinearLayout {

    public View musicBar1, musicBar2, musicBar3, musicBar4;

    public int animationDuration;
    public int barColor;

    public AnimatorSet upAnimatorSet;
    public AnimatorSet downAnimatorSet;

    public Boolean animating = Boolean.FALSE;


    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Get properties
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleables.EQUALIZER_VIEW,
                0, 0);
        try {
            // Index 1 gives the color, black by default; index 0 gives the duration, 3000 by
            // default.
            barColor = a.getInt(1, Color.BLACK);
            animationDuration = a.getInt(0, 3000);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws, so it must not
            // be used afterwards.
            a.recycle();
        }
        // Get views
        LayoutInflater.from(getContext()).inflate(R.layout.player_mini_equealizer_layout, this, true);
        // These lookups must follow inflation, because the bars exist only once attached; a
        // missing id would make the color calls throw.
        musicBar1 = this.findViewById(R.id.music_bar1);
        musicBar2 = this.findViewById(R.id.music_bar2);
        musicBar3 = this.findViewById(R.id.music_bar3);
        musicBar4 = this.findViewById(R.id.music_bar4);
        musicBar1.setBackgroundColor(barColor);
        musicBar2.setBackgroundColor(barColor);
        musicBar3.setBackgroundColor(barColor);
        musicBar4.setBackgroundColor(barColor);
        musicBar1.getViewTreeObserver().addOnGlobalLayoutListener(new MusicBar1LayoutListener(this));
        musicBar2.getViewTreeObserver().addOnGlobalLayoutListener(new MusicBar2LayoutListener(this));
        musicBar3.getViewTreeObserver().addOnGlobalLayoutListener(new MusicBar3LayoutListener(this));
        musicBar4.getViewTreeObserver().addOnGlobalLayoutListener(new MusicBar4LayoutListener(this));
    }

}
