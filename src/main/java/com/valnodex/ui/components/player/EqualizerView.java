/*
 * Builds a four-bar equalizer widget by inflating its bar layout into itself, reading a bar color
 * and an animation duration from styled attributes, and painting every bar that color. Each bar
 * then gets its own global-layout listener, and each listener is handed this view. The public
 * fields (bars, duration, isAnimating and the two AnimatorSets) are the state those listeners can
 * reach. The class itself starts and stops no animation.
 */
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

public class EqualizerView extends LinearLayout {

    public final int animationDuration;
    public final int barColor;
    public final View firstBar;
    public final View secondBar;
    public final View thirdBar;
    public final View fourthBar;
    /**
     * Boxed Boolean that starts false; nothing in this class changes it.
     */
    public Boolean isAnimating = false;
    /**
     * Null until assigned from outside this class, as is stoppingAnimator.
     */
    public AnimatorSet playingAnimator;
    public AnimatorSet stoppingAnimator;

    public EqualizerView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        int[] attrsArray = StyleableIds.attrIdsSecondary;

        TypedArray array = context
                .getTheme()
                .obtainStyledAttributes(
                        attributeSet,
                        attrsArray,
                        0,
                        0
                );
        try {
            // Indexes 1 and 0 are positions inside attrIdsSecondary, not attribute ids, so that
            // array's order decides which value is the color and which is the duration; the
            // defaults are black and 3000.
            barColor = array.getInt(1, Color.BLACK);
            animationDuration = array.getInt(0, 3000);

        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            array.recycle();
        }

        // attachToRoot is true, so the bars become children of this LinearLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.player_mini_equealizer_layout, EqualizerView.this, true);

        firstBar = findViewById(R.id.music_bar1);
        secondBar = findViewById(R.id.music_bar2);
        thirdBar = findViewById(R.id.music_bar3);
        fourthBar = findViewById(R.id.music_bar4);

        //initially set the view colors
        firstBar.setBackgroundColor(barColor);
        secondBar.setBackgroundColor(barColor);
        thirdBar.setBackgroundColor(barColor);
        fourthBar.setBackgroundColor(barColor);

        //controls the motion
        firstBar.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EqualizerFirstBarListener(EqualizerView.this));

        // Each listener is registered once, at construction, on its own bar's tree observer, and
        // gets this view so it can reach the bars, the duration and the animator fields after
        // layout.
        secondBar.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EqualizerSecondBarListener(EqualizerView.this));

        thirdBar.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EqualizerThirdBarListener(EqualizerView.this));

        fourthBar.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EqualizerFourthBarListener(EqualizerView.this));
    }
}
