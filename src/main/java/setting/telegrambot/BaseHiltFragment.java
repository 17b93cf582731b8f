/*
 * Gives the Telegram bot fragment Hilt field injection: a lazily built FragmentComponentManager
 * supplies the generated component, and on the first attach that component is cast to
 * FragmentInjector and injects into this instance. getContext, both onAttach overloads and
 * onGetLayoutInflater share one context wrapper built from the host context, so callers and
 * inflated views see the component-aware context. The injection cast requires every instance to be
 * a TelegramBotFragment.
 */
package setting.telegrambot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

/** Base class for Fragments that enable field injection with Hilt. */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked first null check in componentManager sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Makes injection run once even when both onAttach overloads are called.
     */
    public boolean injected = false;

    public BaseHiltFragment() {}

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked under componentLock, so only one FragmentComponentManager is ever created even
        // when get() races.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public android.content.ContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix result; when true, getContext keeps returning the wrapper
     * after the host context is gone.
     */
    public boolean contextInjected = false;

    @Override
    public final Context getContext() {
        // Null only while there is no host context and the fix is not disabled; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((TelegramBotFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity the wrapper was built for; a different
        // activity fails the check and throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((TelegramBotFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, so ViewModels obtained through
        // default providers can be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment reach the
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
