/*
 * A zero-argument lambda that returns the TelegramBotFragment it was built with. OwnerProvider
 * calls it to resolve the view-model owner.
 */
package com.valnodex.ui.views.setting.telegram_bot;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final TelegramBotFragment $fragment;

    public FragmentProvider(TelegramBotFragment $fragment) {
        super(0);
        this.$fragment = $fragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment;
    }
}
