package com.valnodex.ui.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.obsalin.MultiClickListener;
import app.ui.binding.LayoutNoInternetConnectionBinding;

import intrinsics.Intrinsics;

import functions.Function0;

import utils.ViewUtils;

import base.Unit;

public final class NoInternetConnectionLayout extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public final LayoutNoInternetConnectionBinding binding;

    public NoInternetConnectionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.e(context, "context");
        Intrinsics.e(attributeSet, "attrs");
        // Inflates with attachToRoot true, so the layout's views become children of this view.
        LayoutNoInternetConnectionBinding layoutNoInternetConnectionBindingInflate = LayoutNoInternetConnectionBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.d(layoutNoInternetConnectionBindingInflate, "inflate(...)");
        this.binding = layoutNoInternetConnectionBindingInflate;
        // Being clickable and focusable makes the layout absorb touches meant for the content
        // beneath it.
        setFocusable(true);
        setClickable(true);
    }

    public final void hide() {
        // 8 is GONE, so the layout also stops taking space.
        setVisibility(8);
    }

    public final void setCallback(Function0<Unit> callback) {
        Intrinsics.e(callback, "callback");
        // Each call replaces the retry listener; the callback runs through MultiClickListener
        // rather than directly.
        this.binding.retryButton.setOnClickListener(new MultiClickListener(0, this, callback));
    }

    public final void setTypeface(Typeface typeface) {
        Intrinsics.e(typeface, "typeface");
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.d(root, "getRoot(...)");
        ViewUtils.applyTypeface(root, typeface);
    }

    public final void show() {
        // 0 is VISIBLE.
        setVisibility(0);
    }
}
