/*
 * Shows the discover screen. The constructor sets up a lazy view model and a lazy view binding.
 * Their owner chain, FragmentSupplier and then OwnerSupplier, resolves to this fragment, so
 * DiscoverViewModel lives in the fragment's own store. onViewCreated applies fonts and wires the
 * action button and retry callback. It then either calls loadContent, when the network helper
 * reports a connection, or shows the no-internet view, and starts a collect job tied to the view
 * lifecycle. networkHelper, appPreference and appFonts must be assigned before onViewCreated,
 * which dereferences them.
 */
package com.valnodex.ui.views.base_fragments.discover;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core.AppFonts;
import app.discover.DiscoverActionClickListener;
import app.discover.DiscoverCollectJob;
import app.discover.DiscoverFragmentBase;
import app.discover.DiscoverLoadJob;
import app.discover.DiscoverRetryAction;
import app.discover.DiscoverViewModel;
import app.media2.NetworkHelper;
import app.ui.binding.DiscoverFragmentBinding;

import com.valnodex.utils.AppPreference;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.discover.BindingProducer;

import views.ViewUtils;

public final class DiscoverFragment extends DiscoverFragmentBase {
    public NetworkHelper networkHelper;
    public AppPreference appPreference;
    public AppFonts appFonts;
    public final ViewModelLazy viewModel;
    public final Object binding;

    public DiscoverFragment() {
        // NONE mode takes no lock, so this must be read from one thread only. The owner it
        // resolves to is this fragment.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(new FragmentSupplier(this)));
        // Uses the owner's default factory, falling back to this fragment's own
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factory;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    factory = null;
                }
                // Both null checks fall through to this fragment's factory. Since the owner is
                // this fragment, which is a HasDefaultViewModelProviderFactory, the first branch
                // normally applies.
                if (factory != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = factory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return DiscoverFragment.this.getDefaultViewModelProviderFactory();
            }
        }
        // The store, factory and extras suppliers all read the same ownerLazy, so all three come
        // from one owner.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DiscoverViewModel.class), new ViewModelStoreSupplier(ownerLazy), new FactoryProducer(), new CreationExtrasSupplier(ownerLazy));
        // The binding is built once on first getBinding and reused after that.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingProducer(this, 1));
    }

    public final DiscoverFragmentBinding getBinding() {
        return (DiscoverFragmentBinding) ((Lazy) this.binding).getValue();
    }

    public final DiscoverViewModel getViewModel() {
        return (DiscoverViewModel) this.viewModel.getValue();
    }

    // Starts loading; the status view is shown only while the container is still empty
    public final void loadContent() {
        ViewUtils.show(getBinding().progressBar);
        getBinding().noInternetView.hide();
        boolean isEmpty;
        // For example, on a first load with zero children, isEmpty is true, so the status view is
        // shown and true is passed on. On a reload with content present it is false and the status
        // view hides.
        if (getBinding().contentContainer.getChildCount() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            getBinding().statusView.show();
        } else {
            getBinding().statusView.hide();
        }
        DiscoverViewModel discoverViewModel = getViewModel();
        // The load runs in the view model's scope, so it can outlive this fragment's view. It
        // receives the emptiness flag taken above.
        BuildersKt.launch(ViewModelKt.getViewModelScope(discoverViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiscoverLoadJob(isEmpty, discoverViewModel, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Returns the root of the single lazy binding, so a recreated view reuses the same view
        // tree.
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The font depends on the Farsi flag. The same regular typeface is applied to both the
        // status view and the no-internet view.
        Typeface typeface = this.appFonts.getProFont(this.appPreference.isFarsi());
        getBinding().statusView.setTypeface(typeface);
        getBinding().noInternetView.setTypeface(typeface);
        TextView titleText = getBinding().titleText;
        titleText.setTypeface(this.appFonts.getBoldFontAlt(this.appPreference.isFarsi()));
        getBinding().actionButton.setOnClickListener(new DiscoverActionClickListener(this, 0));
        getBinding().noInternetView.setCallback(new DiscoverRetryAction(this));
        // When disconnected, no load starts here. The view then relies on the retry callback set
        // above.
        if (this.networkHelper.isConnected()) {
            loadContent();
        } else {
            getBinding().noInternetView.show();
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Launched in the view lifecycle owner's scope, so collection stops when the view is
        // destroyed, not when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiscoverCollectJob(this, null));
    }
}
