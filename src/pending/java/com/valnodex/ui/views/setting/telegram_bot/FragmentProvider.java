package com.valnodex.ui.views.setting.telegram_bot;

import kk.a_2;

import lk.l_2;

/**
 * Supplies the fragment itself as the view model owner.
 */
public final class FragmentProvider extends l_2 implements a_2 {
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
