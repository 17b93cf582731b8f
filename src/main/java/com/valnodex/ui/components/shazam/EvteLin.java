/*
 * Draws an audio visualizer: three translucent white rings whose radii follow a smoothed level, a
 * center disc, and either a white-tinted logo with a glow or a small white dot. setLevel clamps
 * its input and asks for a redraw. Each onDraw pass moves per-ring state one step toward the
 * current level, so smoothing advances per frame rather than per unit of time. A 700 ms endlessly
 * repeating ValueAnimator sends its updates to WavesUpdateListener, while phase sets the wobble
 * angle. The animator runs only while animating is true and the view is attached.
 */
package com.valnodex.ui.components.shazam;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import kotlin.ranges.RangesKt;

import kotlin.math.MathKt;

import app.evtelin.WavesUpdateListener;

/**
 * A lightweight "voice waves" visualizer with a center logo.
 * - Call setLevel(0..1) as audio amplitude changes.
 * - Call setAnimating(true) to start the idle/animated waves.
 * - Call setLogo(drawable) to replace the center logo at any time.
 */
public final class EvteLin extends View {

    // === tuning ===
    public static final int INITIAL_VALUE = 0;

    /**
     * Resting ring radii as fractions of min(width, height), inner ring first.
     */
    public final float[] baseRadii = {0.20f, 0.30f, 0.35f};
    /**
     * Per-ring multipliers on level-driven growth, so the outer ring expands most.
     */
    public final float[] radiusScales = {1.4f, 2.0f, 2.8f};
    /**
     * Per-ring wobble amplitude as a fraction of the unit size.
     */
    public final float[] wobbleAmplitudes = {0.0040f, 0.0050f, 0.0060f};

    public final Paint circlePaint;
    public final Paint centerPaint;

    /**
     * volatile so a value written by setLevel on any thread is seen by onDraw.
     */
    public volatile float level = 0f;

    /**
     * First smoothing stage per ring; it persists across frames and starts at 0.
     */
    public final float[] previousLevels = new float[3];
    /**
     * Second smoothing stage per ring, fed by previousLevels; these values set the radii and the
     * center sizes.
     */
    public final float[] waveLevels = new float[3];

    public Drawable logo;

    public boolean animating = false;
    public float phase;

    public final ValueAnimator animator;

    public EvteLin(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(700L);
        // -1 is ValueAnimator.INFINITE, so the 0 to 1 sweep repeats every 700 ms until cancelled.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new WavesUpdateListener(EvteLin.this));

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setDither(true);
        circlePaint = fillPaint;

        Paint logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        logoPaint.setStyle(Paint.Style.FILL);
        logoPaint.setColor(Color.WHITE);
        logoPaint.setDither(true);
        centerPaint = logoPaint;

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setLogo(final Drawable drawable) {
        // mutate gives this view its own drawable state, so the tint and alpha set here do not
        // change other users of the same drawable; null clears the logo, and onDraw then falls
        // back to the dot.
        this.logo = drawable == null ? null : drawable.mutate();
        if (this.logo != null) this.logo.setTint(Color.WHITE);
        if (this.logo != null) this.logo.setAlpha(255);
        invalidate();
    }

    public void setAnimating(final boolean animating) {
        this.animating = animating;
        if (animating) {
            // Guarding on isRunning avoids restarting a running animator from its beginning.
            if (!animator.isRunning()) animator.start();
        } else {
            animator.cancel();
            phase = 0f;          // rest wobble until animation resumes
            postInvalidateOnAnimation();
        }
    }

    public boolean getAnimating() {
        return animating;
    }

    public float getLevel() {
        return level;
    }

    public void setLevel(final float value) {
        // Clamps, so 1.3 becomes 1 and -0.2 becomes 0.
        level = RangesKt.coerceIn(value, 0f, 1f);
        postInvalidateOnAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animator that onDetachedFromWindow cancelled if the animating flag is still
        // set.
        if (animating && !animator.isRunning()) animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final float w = getWidth();
        final float h = getHeight();
        // Skips drawing before the view has a real size.
        if (w <= 0f || h <= 0f) return;

        final float cx = w / 2f;
        final float cy = h / 2f;

        final float unit = Math.min(w, h);

        // --- Draw concentric waves ---
        final float effectiveLevel = level;

        // Outer ring first (largest base radius at i = 2), so the smaller, more opaque inner rings
        // paint over it.
        for (int i = 2; i >= 0; i--) {
            // Levels rise faster than they fall; outer rings react faster
            final float riseRate = Math.min(i * 0.08f, 0.50f) + 0.40f;
            // Rates by ring: i = 0 rises at 0.40 and falls at 0.10, i = 2 rises at 0.56 and falls
            // at 0.16; the caps of 0.50 and 0.20 are not reached for i ≤ 2.
            final float fallRate = Math.min(i * 0.03f, 0.20f) + 0.10f;

            final float previous = previousLevels[i];
            final float rate = effectiveLevel > previous ? riseRate : fallRate;
            // One exponential step: with previous 0.2, level 1 and i = 0, the result is 0.2 + 0.8
            // × 0.4 = 0.52.
            final float smoothed = (effectiveLevel - previous) * rate + previous;
            previousLevels[i] = smoothed;
            final float wave = waveLevels[i];
            // The second stage chases the first at 0.6 when rising and 0.2 when falling, which
            // adds extra lag on decay.
            final float speedFactor = smoothed > wave ? 0.6f : 0.2f;
            waveLevels[i] = (smoothed - wave) * speedFactor + wave;
            final float clampedWave = RangesKt.coerceIn(waveLevels[i], 0f, 1f);

            final float base = unit * baseRadii[i];
            // The exponent is 1.0 for i = 0 and 0.9 for i = 2, which lifts low levels on the outer
            // ring: 0.25 becomes about 0.287.
            final float powered = (float) Math.pow(clampedWave, 1f - i * 0.05f);
            final float growth = unit * 0.22f * powered * radiusScales[i];
            // Each ring is offset by 0.45 rad per index, and the amplitude grows with level up to
            // double; with phase reset to 0 the rings keep a fixed offset.
            final float wobble = unit * (float) Math.sin(i * 0.45 + phase * Math.PI * 2.0) * wobbleAmplitudes[i] * (1f + clampedWave);

            final float radius = base + growth + wobble;

            // Gives 40 for i = 0 (60 clamped), 40 for i = 1 and 20 for i = 2.
            final int alpha = RangesKt.coerceIn(20 + (2 - i) * 20, 15, 40);
            circlePaint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }

        // --- Center logo circle ---
        double sum = 0.0;
        int count = 0;
        for (float value : waveLevels) {
            sum += value;
            count++;
        }
        // Mean of the three unclamped waveLevels.
        final float emphasizedLevel = (float) (count == 0 ? Double.NaN : sum / count);
        // For a mean level from 0 to 1, the radius ranges from 0.115 to 0.14 of the unit.
        final float centerRadius = unit * (0.115f + 0.025f * emphasizedLevel);

        // Alpha runs from 25 to 65 as the mean level goes from 0 to 1.
        final int shadowA = RangesKt.coerceIn((int) (25 + 40 * emphasizedLevel), 0, 255);
        centerPaint.setAlpha(shadowA);
        canvas.drawCircle(cx, cy, centerRadius, centerPaint);

        // --- Draw logo (if present) ---
        final Drawable drawable = logo;
        if (drawable == null) {
            centerPaint.setColor(Color.WHITE);
            centerPaint.setAlpha(255);
            // Fully opaque dot at 0.075 of the unit, used when no logo is set.
            canvas.drawCircle(cx, cy, unit * 0.075f, centerPaint);
            return;
        }

        // With unit 200 and level 0, size is 44 and half is 22, so the bounds become 78 to 122 on
        // each axis around a center of 100.
        final float size = unit * (0.22f + 0.02f * emphasizedLevel);
        final float half = size / 2f;
        final int l = MathKt.roundToInt(cx - half);
        final int t = MathKt.roundToInt(cy - half);
        final int r = MathKt.roundToInt(cx + half);
        final int b = MathKt.roundToInt(cy + half);

        // Soft white glow behind the logo
        centerPaint.setColor(Color.WHITE);
        // Gives 100 to 180 for levels 0 to 1, drawn at 1.2 times the logo's half-size.
        int glow = RangesKt.coerceIn((int) (100 + 80 * emphasizedLevel), 100, 220);
        centerPaint.setAlpha(glow);
        canvas.drawCircle(cx, cy, half * 1.2f, centerPaint);

        drawable.setBounds(l, t, r, b);
        drawable.setAlpha(255);
        // Tint and alpha are reapplied every frame, after setBounds, before drawing.
        drawable.setTint(Color.WHITE);
        drawable.draw(canvas);
    }
}
