/*
 * Base for animated loading drawables: subclasses supply createAnimators and drawContent, and this
 * class owns the paint, a copy of the bounds and the animator lifecycle. start creates the
 * animators on its first call only, attaches each one's listener from the listeners map, starts
 * them and invalidates; stop removes every update listener and ends the started animators, and a
 * later start reattaches listeners to the same animators. draw hands the shared paint to
 * drawContent.
 */
package com.valnodex.ui.components.circle_loading_progress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class Indicator extends Drawable implements Animatable {
    /**
     * Null until the first start; afterwards the same list is kept and reused.
     */
    public ArrayList<ValueAnimator> animators;
    public Rect bounds;
    /**
     * Filled by subclasses in createAnimators and keyed by animator, so start can reattach a
     * listener after stop removed it.
     */
    public final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners;
    public final Paint paint;
    public boolean started;
    /**
     * Shared empty rect used until the first bounds change, so drawContent sees zero width and
     * height before then.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();
    public int alpha = 255;

    public Indicator() {
        this.listeners = new HashMap<>();
        Rect rect = EMPTY_BOUNDS;
        this.bounds = rect;
        Paint paint = new Paint();
        this.paint = paint;
        // -1 is opaque white, drawn as filled anti-aliased shapes.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public abstract ArrayList<ValueAnimator> createAnimators();

    public abstract void drawContent(Canvas canvas, Paint paint);

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        if (this.animators == null) {
            return false;
        }
        Iterator<ValueAnimator> it = this.animators.iterator();
        // Only the first animator is checked; an empty list reports not running.
        return it.hasNext() ? it.next().isRunning() : false;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Copies the rect so later changes to the caller's object do not reach drawContent.
        this.bounds = new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.alpha = i;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        drawContent(canvas, this.paint);
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        // The started flag limits createAnimators to one call, so the listener map is filled only
        // once.
        if (!this.started) {
            this.animators = createAnimators();
            this.started = true;
        }
        ArrayList<ValueAnimator> arrayList = this.animators;
        if (arrayList != null) {
            Iterator<ValueAnimator> it = arrayList.iterator();
            boolean z = it.hasNext() ? it.next().isStarted() : false;
            // If the first animator has started, the whole set is taken as running and nothing is
            // added, which keeps a listener from being attached twice.
            if (z) {
                return;
            }
            Iterator<ValueAnimator> it2 = this.animators.iterator();
            while (it2.hasNext()) {
                ValueAnimator next = it2.next();
                ValueAnimator.AnimatorUpdateListener animatorUpdateListener = this.listeners.get(next);
                if (animatorUpdateListener != null) {
                    next.addUpdateListener(animatorUpdateListener);
                }
                // Each animator begins after its own start delay.
                next.start();
            }
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        ArrayList<ValueAnimator> arrayList = this.animators;
        if (arrayList == null) {
            return;
        }
        for (ValueAnimator valueAnimator : arrayList) {
            if (valueAnimator != null && valueAnimator.isStarted()) {
                // Only started animators are touched; removing the listeners before end() means
                // the jump to the end value is not written into the subclass's arrays, and start
                // can attach them again.
                valueAnimator.removeAllUpdateListeners();
                valueAnimator.end();
            }
        }
    }
}
