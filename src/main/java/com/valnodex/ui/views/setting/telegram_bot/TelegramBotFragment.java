/*
 * Screen for the bot connection. It inflates a lazily created binding, applies language-dependent
 * fonts, hands this fragment to each button's listener, and collects view-model events in a
 * coroutine tied to the view lifecycle. TelegramBotViewModel is scoped to this fragment:
 * ViewModelLazy takes its store from StoreProvider, its extras from ExtrasProvider and its factory
 * from the local ViewModelFactoryProvider. All three read one lazy owner that resolves to the
 * fragment itself. Each onResume asks the view model to refresh. appPreference and appFonts must
 * be assigned before onCreateView.
 */
package com.valnodex.ui.views.setting.telegram_bot;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.binding.FragmentTelegramBotBinding;

import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import melmetia.BotLinkClickListener;
import melmetia.CopyClickListener;
import melmetia.ImportActionClickListener;
import melmetia.ImportOrBotBindingFactory;

import setting.telegrambot.ButtonClickListener;
import setting.telegrambot.SetEventObserverContinuation;
import setting.telegrambot.BaseHiltFragment;
import setting.telegrambot.CountdownTicker;
import setting.telegrambot.TelegramBotViewModel;

import views.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TelegramBotFragment extends BaseHiltFragment {
    public AppFonts appFonts;
    public AppPreference appPreference;
    public final Object bindingLazy;
    public final ViewModelLazy viewModel;
    public final Handler mainHandler;
    public long lastCheckTime;
    public CountdownTicker countdownTicker;

    /**
     * Only builds lazies, so no binding or view model exists until getBinding or
     * viewModel.getValue is first called.
     */
    public TelegramBotFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.bindingLazy = LazyKt.lazy(mode, new ImportOrBotBindingFactory(this, 1));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Chain FragmentProvider → OwnerProvider → ownerLazy. The owner is resolved once, and the
        // store, extras and factory providers all share that cached value.
        Lazy ownerLazy = LazyKt.lazy(mode, new OwnerProvider(fragmentProvider));
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(TelegramBotViewModel.class);
        StoreProvider storeProvider = new StoreProvider(ownerLazy);
        ExtrasProvider extrasProvider = new ExtrasProvider(ownerLazy);
        // Uses the owner's default factory when it has one, else this fragment's.
        final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factory;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factory = null;
                }
                if (factory != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = factory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return TelegramBotFragment.this.getDefaultViewModelProviderFactory();
            }
        }
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        // ViewModelLazy creates the view model on the first getValue call, using the store,
        // factory and extras from the three providers, and returns the same instance afterwards.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider, extrasProvider);
        // Bound to the main looper, so any Runnable posted through it runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lastCheckTime = -1L;
    }

    /**
     * Throws UninitializedPropertyAccessException when appFonts is not yet assigned; each typeface
     * call in onCreateView goes through here.
     */
    public final AppFonts getAppFonts() {
        AppFonts appFonts = this.appFonts;
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        return appFonts;
    }

    public final FragmentTelegramBotBinding getBinding() {
        return (FragmentTelegramBotBinding) ((Lazy) this.bindingLazy).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppPreference appPreference = this.appPreference;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }
        boolean isFarsi = appPreference.isFarsi();
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtils.applyTypeface(root, this.getAppFonts().getProFont(isFarsi));
        TextView pageTitle = this.getBinding().pageTitle;
        // Only pageTitle is null-checked; the three text views below are used directly.
        if (pageTitle != null) {
            pageTitle.setTypeface(this.getAppFonts().getBoldFont(isFarsi));
        }

        // The bold faces are set after the root-wide typeface call. Reversing the order would let
        // that call replace them wherever it reaches these views.
        this.getBinding().telegramFullname.setTypeface(this.getAppFonts().getBoldFont(isFarsi));
        this.getBinding().telegramName.setTypeface(this.getAppFonts().getBoldFont(isFarsi));
        this.getBinding().expirationTimer.setTypeface(this.getAppFonts().getBoldFont(isFarsi));
        root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((TelegramBotViewModel) this.viewModel.getValue()).refresh();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().backButton.setOnClickListener(new ButtonClickListener(this)); // navigates up
        // Each of these listeners is given this fragment so it can reach the screen's state and
        // view model when clicked.
        this.getBinding().openTelegramBotButton.setOnClickListener(new BotLinkClickListener(this, 1));
        this.getBinding().disconnectTelegramBotButton.setOnClickListener(new ImportActionClickListener(this, 1));
        this.getBinding().telegramBotHashContainer.setOnClickListener(new CopyClickListener(this, 1));
        // Starts the event observer in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed; the trailing 3 is the default-argument mask.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SetEventObserverContinuation(this).run(c));
    }
}
