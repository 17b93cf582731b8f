/*
 * Draws a six-band equalizer graph spanning -12 to +12 dB and lets the user drag each band's thumb
 * vertically, while also exposing every band to accessibility services as a virtual SeekBar.
 * onSizeChanged calls updateBounds, which computes the content rectangle and the fill gradient;
 * onDraw then maps bands and gains to pixels through bandToX and gainToY to draw the grid, a
 * spline curve and the thumbs. A touch-down picks a band with bandAt, moves write snapped values
 * into the shared gains array through applyTouchGain, and up or cancel ends the drag and fires the
 * finished listener. The accessibility helper reads and writes the same array and fires the same
 * two listeners, whereas setGains replaces values from outside without calling any listener.
 */
package com.valnodex.ui.components.equalizer;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.equalizer.EqualizerPresets;

import com.valnodex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public final class EqualizerGraphView extends View {
    public static final int ROOT_ID = 0;
    /**
     * Receives the band index and the new gain, and is called only when a touch or accessibility
     * action actually changes that band's value.
     */
    public Function2<? super Integer, ? super Float, Unit> bandChangedListener;
    public Function0<Unit> bandChangeFinishedListener;
    /**
     * Gain in dB for each band, left to right; its length of 6 matches the literal 6 used by
     * bandAt, onDraw and the accessibility helper, so changing the band count means changing all
     * of them.
     */
    public final float[] gains = new float[6];
    /**
     * Set to -1 when no drag is running; onTouchEvent uses it to decide whether move, up and
     * cancel are consumed, and onDraw enlarges this band's thumb.
     */
    public int activeBand = -1;
    /**
     * Only changes how the curve looks (stroke alpha 102, gradient top alpha 48 instead of 128);
     * input is blocked by isEnabled, not by this flag.
     */
    public boolean curveEnabled = true;

    /**
     * Plot area in pixels, filled in by updateBounds; all four stay 0 until the first size change,
     * which makes onDraw skip drawing.
     */
    public float contentLeft;
    public float contentRight;
    public float contentTop;
    public float contentBottom;
    public final Paint gridPaint;
    public final Paint centerPaint;
    public final Paint labelPaint;
    public final Paint curvePaint;
    public final Paint fillPaint;
    public final Paint thumbFillPaint;
    public final Paint thumbStrokePaint;
    public final Path curvePath;
    public final Path fillPath;
    public final float thumbRadius;
    public final float labelGap;
    /**
     * Largest horizontal distance from a band centre at which a touch still selects that band; it
     * is also half the side of each band's accessibility bounds.
     */
    public final float touchSlop;
    public final int curveColor;

    public final BandAccessibilityHelper accessibilityHelper;

    public EqualizerGraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        curveColor = context.getColor(R.color.eq_curve);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getColor(R.color.eq_grid_line));
        paint.setStrokeWidth(dpToPx(1.0f));
        this.gridPaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(context.getColor(R.color.eq_center_line));
        paint2.setStrokeWidth(dpToPx(1.5f));
        this.centerPaint = paint2;
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setColor(context.getColor(R.color.eq_axis_label));
        paint3.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, getResources().getDisplayMetrics()));
        this.labelPaint = paint3;
        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(dpToPx(2.5f));
        paint4.setStrokeCap(Paint.Cap.ROUND);
        paint4.setStrokeJoin(Paint.Join.ROUND);
        this.curvePaint = paint4;
        Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint5.setStyle(Paint.Style.FILL);
        this.fillPaint = paint5;
        Paint paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint6.setColor(context.getColor(R.color.eq_thumb_fill));
        this.thumbFillPaint = paint6;
        Paint paint7 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint7.setStyle(Paint.Style.STROKE);
        paint7.setStrokeWidth(dpToPx(2.5f));
        this.thumbStrokePaint = paint7;
        this.curvePath = new Path();
        this.fillPath = new Path();
        this.thumbRadius = dpToPx(7.0f);
        this.labelGap = dpToPx(10.0f);
        this.touchSlop = dpToPx(32.0f);
        BandAccessibilityHelper accessibilityHelper = new BandAccessibilityHelper();
        this.accessibilityHelper = accessibilityHelper;
        // curveEnabled is still true here from its field initializer, so the full curve colour is
        // used; the expression matches the one in setCurveEnabled.
        int curveStrokeColor = this.curveEnabled ? this.curveColor : androidx.core.graphics.ColorUtils.setAlphaComponent(this.curveColor, 102);
        paint4.setColor(curveStrokeColor);
        paint7.setColor(curveStrokeColor);
        // Registers the helper so accessibility services see the six bands as separate virtual
        // children of this view.
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper);
    }

    /**
     * Finds the nearest band centre by horizontal distance only; because the comparison is strict,
     * a tie keeps the lower index. For example, with content from 100 to 600 the centres sit at
     * 100, 200 … 600, and x=260 returns band 2 (40 px away) if 40 is within touchSlop, otherwise
     * -1.
     */
    public final int bandAt(float x) {
        int hit = -1;
        float best = Float.MAX_VALUE;
        for (int band = 0; band < 6; band++) {
            float distance = Math.abs(bandToX(band) - x);
            if (distance < best) {
                hit = band;
                best = distance;
            }
        }
        return best <= this.touchSlop ? hit : -1;
    }

    /**
     * Spreads the bands over 5 equal gaps, and fractional indices are allowed so the spline can be
     * sampled between bands; with left 100 and right 600, index 2.5 gives 350.
     */
    public final float bandToX(float bandIndex) {
        float left = this.contentLeft;
        return ((this.contentRight - left) * bandIndex) / 5 + left;
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Linear map with +12 dB at contentTop, -12 dB at contentBottom and 0 dB midway; with top 20
     * and bottom 220, a gain of 6 gives 200*0.25+20 = 70.
     */
    public final float gainToY(float gain) {
        return (this.contentBottom - this.contentTop) * ((12.0f - gain) / 24.0f) + this.contentTop;
    }

    /**
     * Reserves room on the left for the widest axis label "+12dB" plus 8dp and room at the bottom
     * for one line of band labels plus 10dp, with labelGap added on every side. A small view can
     * end up with right below left, which onDraw checks for.
     */
    public final void updateBounds(int w, int h) {
        Paint paint = this.labelPaint;
        float labelWidth = paint.measureText("+12dB") + dpToPx(8.0f); // label + gap
        float descent = paint.getTextSize() + dpToPx(10.0f);
        this.contentLeft = getPaddingLeft() + labelWidth + this.labelGap;
        this.contentRight = (w - getPaddingRight()) - this.labelGap;
        this.contentTop = getPaddingTop() + this.labelGap;
        this.contentBottom = ((h - getPaddingBottom()) - descent) - this.labelGap;
        updateGradient();
    }

    /**
     * The shader uses absolute y coordinates, so it has to be rebuilt whenever the bounds or
     * curveEnabled change; it fades from a translucent curve colour at the top to fully
     * transparent at the bottom.
     */
    public final void updateGradient() {
        float top = this.contentTop;
        float bottom = this.contentBottom;
        int color = this.curveColor;
        LinearGradient linearGradient = new LinearGradient(0.0f, top, 0.0f, bottom, androidx.core.graphics.ColorUtils.setAlphaComponent(color, this.curveEnabled ? 128 : 48), androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0), Shader.TileMode.CLAMP);
        this.fillPaint.setShader(linearGradient);
    }

    public final Function0<Unit> getOnBandChangeFinished() {
        return this.bandChangeFinishedListener;
    }

    /**
     * The unchecked cast narrows the stored wildcard type so callers can invoke it directly with
     * an Integer and a Float.
     */
    @SuppressWarnings("unchecked")
    public final Function2<Integer, Float, Unit> getOnBandChanged() {
        return (Function2<Integer, Float, Unit>) this.bandChangedListener;
    }

    /**
     * Label width depends on the typeface, so the left margin is recomputed before redrawing.
     */
    public final void setLabelTypeface(Typeface typeface) {
        this.labelPaint.setTypeface(typeface);
        updateBounds(getWidth(), getHeight());
        invalidate();
    }

    public final void setOnBandChangeFinished(Function0<Unit> listener) {
        this.bandChangeFinishedListener = listener;
    }

    public final void setOnBandChanged(Function2<? super Integer, ? super Float, Unit> listener) {
        this.bandChangedListener = listener;
    }

    public final void setCurveEnabled(boolean enabled) {
        // Returning early skips building a new gradient shader when nothing changes.
        if (this.curveEnabled == enabled) {
            return;
        }
        this.curveEnabled = enabled;
        int color = this.curveColor;
        if (!enabled) {
            color = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 102);
        }
        this.curvePaint.setColor(color);
        this.thumbStrokePaint.setColor(color);
        updateGradient();
        invalidate();
    }

    /**
     * Copies values into the existing array and redraws only if at least one value differs; it
     * calls no listener, so setting gains from outside does not echo back to the caller.
     */
    public final void setGains(List<Float> newGains) {
        Intrinsics.checkNotNullParameter(newGains, "newGains");
        float[] currentGains = this.gains;
        boolean changed = false;
        for (int band = 0; band < currentGains.length; band++) {
            // Bands beyond the list's size are set to 0 dB, so an empty list flattens the curve;
            // extra entries are ignored.
            float newGain = band >= 0 && band < newGains.size() ? newGains.get(band).floatValue() : 0.0f;
            if (currentGains[band] != newGain) {
                currentGains[band] = newGain;
                changed = true;
            }
        }
        if (changed) {
            invalidate();
            // Host id -1 with change type 1 (subtree) tells accessibility services to re-read
            // every band node, since any of them may have moved.
            this.accessibilityHelper.invalidateVirtualView(-1, 1);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Skips drawing before the first layout, and when padding and labels leave no plot area.
        if (this.contentRight <= this.contentLeft || this.contentBottom <= this.contentTop) {
            return;
        }
        float paddingLeft = getPaddingLeft(); // paddingLeft for label
        Paint paint = this.labelPaint;
        float descent = paint.descent();
        // Ascent is negative, so subtracting the midpoint of ascent and descent from a line's y
        // places the label's vertical centre on that line.
        float textCenterOffset = ((paint.ascent() + descent) / 2); // centered text
        paint.setTextAlign(Paint.Align.CENTER);
        for (int band = 0; band < 6; band++) {
            float bandX = bandToX(band);
            canvas.drawLine(bandX, this.contentTop, bandX, this.contentBottom, this.gridPaint);
            String bandLabel = EqualizerPresets.bandLabels[band];
            float labelTop = this.contentBottom + this.labelGap;
            // Subtracting ascent turns the wanted top edge, 4dp below labelTop, into a baseline.
            canvas.drawText(bandLabel, bandX, (dpToPx(4.0f) + labelTop) - paint.ascent(), paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        float topY = gainToY(12.0f);
        float centerY = gainToY(0.0f);
        float bottomY = gainToY(-12.0f);
        canvas.drawLine(this.contentLeft, topY, this.contentRight, topY, this.gridPaint);
        canvas.drawLine(this.contentLeft, bottomY, this.contentRight, bottomY, this.gridPaint);
        canvas.drawLine(this.contentLeft, centerY, this.contentRight, centerY, this.centerPaint);
        canvas.drawText("+12dB", paddingLeft, topY - textCenterOffset, paint);
        canvas.drawText("0dB", paddingLeft, centerY - textCenterOffset, paint);
        canvas.drawText("-12dB", paddingLeft, bottomY - textCenterOffset, paint);
        this.curvePath.reset();
        // The spline runs through the six gains and is sampled at fractional band positions from 0
        // to 5.
        EqualizerPresets.CubicSpline cubicSpline = new EqualizerPresets.CubicSpline(ArraysKt.toList(this.gains));
        // Takes about one sample per 2dp of plot width, with at least 48; at a density of 3 a 600
        // px plot gives 600/6 = 100 steps. The loop runs from step 0 to step inclusive, so it
        // draws steps+1 points and the last one lands exactly on band 5.
        int steps = (int) ((this.contentRight - this.contentLeft) / dpToPx(2.0f));
        if (steps < 48) {
            steps = 48;
        }
        if (steps >= 0) {
            int step = 0;
            while (true) {
                float position = (5.0f * step) / steps;
                float pointX = bandToX(position);
                float pointY = gainToY(cubicSpline.interpolate(position));
                if (step == 0) {
                    this.curvePath.moveTo(pointX, pointY);
                } else {
                    this.curvePath.lineTo(pointX, pointY);
                }
                if (step == steps) {
                    break;
                }
                step++;
            }
        }
        // The fill reuses the curve and closes it down to the two bottom corners, so the gradient
        // shades the area between the curve and the -12 dB line.
        this.fillPath.reset();
        this.fillPath.addPath(this.curvePath);
        this.fillPath.lineTo(this.contentRight, this.contentBottom);
        this.fillPath.lineTo(this.contentLeft, this.contentBottom);
        this.fillPath.close();
        canvas.drawPath(this.fillPath, this.fillPaint);
        // The stroke is drawn after the fill so it sits on top of it.
        canvas.drawPath(this.curvePath, this.curvePaint);
        for (int band = 0; band < 6; band++) {
            float thumbX = bandToX(band);
            float thumbY = gainToY(this.gains[band]);
            // The dragged thumb is drawn with labelGap (10dp) as its radius instead of 7dp.
            float radius = band == this.activeBand ? this.labelGap : this.thumbRadius;
            canvas.drawCircle(thumbX, thumbY, radius, this.thumbFillPaint);
            canvas.drawCircle(thumbX, thumbY, radius, this.thumbStrokePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for at least 220dp plus vertical padding, and resolveSize still respects the
        // parent's limits; the width simply follows the spec.
        int minHeightPx = MathKt.roundToInt(dpToPx(220.0f));
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), View.resolveSize((getPaddingBottom() + minHeightPx + getPaddingTop()), heightMeasureSpec));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A disabled view consumes no events, so the parent gets them.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Cases 0, 1, 2 and 3 are MotionEvent's DOWN, UP, MOVE and CANCEL.
            case 0:
                int hit = bandAt(event.getX());
                this.activeBand = hit;
                if (hit == -1) {
                    // Returning false on a miss means this view receives no further events for the
                    // gesture.
                    return false;
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                applyTouchGain(event.getY());
                return true;
            case 1:
            case 3:
                if (this.activeBand == -1) {
                    return false;
                }
                // performClick runs on UP only, not on CANCEL.
                if (event.getActionMasked() == 1) {
                    super.performClick();
                }
                this.activeBand = -1;
                ViewParent parent2 = getParent();
                if (parent2 != null) {
                    parent2.requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                // Fires once per finished drag, even if the gain never changed.
                Function0<Unit> finishedListener = this.bandChangeFinishedListener;
                if (finishedListener != null) {
                    finishedListener.invoke();
                }
                return true;
            case 2:
                if (this.activeBand == -1) {
                    return false;
                }
                applyTouchGain(event.getY());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Inverts gainToY, doubles, rounds and halves to snap to 0.5 dB, then clamps. With top 20 and
     * bottom 220, y=73 gives 12-(53/200)*24 = 5.64, then 11.28, which rounds to 11 and becomes 5.5
     * dB. activeBand must be a valid band here, otherwise indexing with -1 throws. The listener
     * runs only on a real change, but the view always redraws.
     */
    public final void applyTouchGain(float y) {
        float top = this.contentTop;
        // map y to -12..+12 dB, snap to 0.5 dB steps
        float snapped = RangesKt.coerceIn(MathKt.roundToInt((12.0f - (y - top) / (this.contentBottom - top) * 24.0f) * 2.0f) / 2.0f, -12.0f, 12.0f);
        int band = this.activeBand;
        float[] arr = this.gains;
        if (arr[band] != snapped) {
            arr[band] = snapped;
            Function2<? super Integer, ? super Float, Unit> changedListener = this.bandChangedListener;
            if (changedListener != null) {
                changedListener.invoke(band, snapped);
            }
        }
        invalidate();
    }

    /**
     * Hover events go to the helper first so explore-by-touch can focus individual bands.
     */
    @Override
    public final boolean dispatchHoverEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (this.accessibilityHelper.dispatchHoverEvent(motionEvent)) {
            return true;
        }
        return super.dispatchHoverEvent(motionEvent);
    }

    public final class BandAccessibilityHelper extends ExploreByTouchHelper {
        public BandAccessibilityHelper() {
            super(EqualizerGraphView.this);
        }

        @Override
        public final int getVirtualViewAt(float x, float y) {
            int bandAt = EqualizerGraphView.this.bandAt(x);
            Integer band = bandAt;
            if (bandAt == -1) {
                band = null;
            }
            return band != null ? band.intValue() : Integer.MIN_VALUE;
        }

        @Override
        public final void getVisibleVirtualViews(java.util.List<Integer> virtualViewIds) {
            int band = 0;
            while (band < 6) {
                virtualViewIds.add(Integer.valueOf(band));
                band = band + 1;
            }
        }

        @Override
        public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle bundle) {
            EqualizerGraphView equalizerGraphView = EqualizerGraphView.this;
            if (!equalizerGraphView.isEnabled()) {
                return false;
            }
            float currentGain = equalizerGraphView.gains[virtualViewId];
            float clamped;
            if (action == 4096) {
                clamped = currentGain + 1.0f;
            } else if (action == 8192) {
                clamped = currentGain - 1.0f;
            } else {
                if (action != AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS.getId() || bundle == null) {
                    return false;
                }
                clamped = bundle.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
            }
            float clampedGain = RangesKt.coerceIn(clamped, -12.0f, 12.0f);
            if (clampedGain != currentGain) {
                equalizerGraphView.gains[virtualViewId] = clampedGain;
                Function2<Integer, Float, Unit> bandChangedListener = equalizerGraphView.getOnBandChanged();
                if (bandChangedListener != null) {
                    bandChangedListener.invoke(virtualViewId, clampedGain);
                }
                Function0<Unit> onBandChangeFinished = equalizerGraphView.getOnBandChangeFinished();
                if (onBandChangeFinished != null) {
                    onBandChangeFinished.invoke();
                }
                equalizerGraphView.invalidate();
            }
            // Refreshes this band's node so its state text and range are read again.
            invalidateVirtualView(virtualViewId, 0);
            return true;
        }

        @Override
        public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat info) {
            EqualizerGraphView equalizerGraphView = EqualizerGraphView.this;
            float currentGain = equalizerGraphView.gains[virtualViewId];
            info.setClassName("android.widget.SeekBar");
            String contentDescription = equalizerGraphView.getContext().getString(R.string.eq_band_description, EqualizerPresets.bandLabels[virtualViewId]);
            AccessibilityNodeInfo accessibilityNodeInfo = info.unwrap();
            accessibilityNodeInfo.setContentDescription(contentDescription);

            String gainText = String.format(Locale.US, "%+.1f dB", Arrays.copyOf(new Object[] {currentGain}, 1));

            info.setStateDescription(gainText);
            accessibilityNodeInfo.setRangeInfo(
                    AccessibilityNodeInfo.RangeInfo.obtain(1, -12.0f, 12.0f, currentGain));
            accessibilityNodeInfo.setEnabled(equalizerGraphView.isEnabled());

            if (equalizerGraphView.isEnabled()) {
                if (currentGain < 12.0f) {
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                }
                if (currentGain > -12.0f) {
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                }
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
            }
            float centerX = equalizerGraphView.bandToX(virtualViewId);
            float centerY = equalizerGraphView.gainToY(currentGain);
            float touchSlop = equalizerGraphView.touchSlop;
            Rect bounds = new Rect(
                    (int)(centerX - touchSlop),
                    (int)(centerY - touchSlop),
                    (int)(centerX + touchSlop),
                    (int)(centerY + touchSlop));
            info.setBoundsInParent(bounds);
        }
    }
}
