/*
 * Offline screen that inflates its content from a view binding straight into itself and keeps the
 * binding public so callers can reach its views. Being clickable and focusable, it takes touches
 * while shown, so views behind it get none. setCallback wires the retry button to hide the layout
 * and then run the caller's action; show and hide switch visibility, and setTypeface hands the
 * binding root to ViewUtils.
 */
package com.valnodex.ui.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.LayoutNoInternetConnectionBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import views.ViewUtils;

import kotlin.Unit;

public final class NoInternetConnectionLayout extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public final LayoutNoInternetConnectionBinding binding;

    public NoInternetConnectionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs must be non-null, so this layout cannot be created from code without an
        // AttributeSet.
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // Passing true attaches the inflated views to this layout at once, so no separate addView
        // is needed.
        LayoutNoInternetConnectionBinding layoutNoInternetConnectionBindingInflate = LayoutNoInternetConnectionBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(layoutNoInternetConnectionBindingInflate, "inflate(...)");
        this.binding = layoutNoInternetConnectionBindingInflate;
        setFocusable(true);
        setClickable(true);
    }

    public final void hide() {
        // GONE, so the layout also stops taking space.
        setVisibility(View.GONE);
    }

    public final void setCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Each call replaces the retry listener. The layout hides itself before the retry runs, so
        // the retry can show it again.
        this.binding.retryButton.setOnClickListener(view -> {
            setVisibility(View.GONE);
            callback.invoke();
        });
    }

    public final void setTypeface(Typeface typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtils.applyTypeface(root, typeface);
    }

    public final void show() {
        // Makes the layout visible again after hide or after a retry tap; the retry listener set
        // earlier stays attached.
        setVisibility(View.VISIBLE);
    }
}
