/*
 * Registration screen whose RegisterViewModel is created lazily with the fragment itself as store
 * owner. The chain is FragmentOwnerProvider, then OwnerStoreProvider inside one Lazy, and that
 * Lazy is shared by the store, extras and factory providers. The view binding is also lazy.
 * onCreateView applies a font chosen by the language preference, and onViewCreated wires the back
 * and sign-up buttons and observes auth state while the view is started. setLoading swaps the
 * sign-up button for a progress indicator and back.
 */
package com.valnodex.ui.views.activity_auth.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnodex.R;
import com.valnodex.utils.AppPreference;

import app.register.viewmodel.RegisterFragmentBase;
import app.register.viewmodel.BackClickListener;
import app.register.viewmodel.SubmitClickListener;
import app.register.viewmodel.ObserveAuthStateCoroutineKt;
import app.register.viewmodel.RegisterViewModel;

import app.ui.binding.RegisterFragmentBinding;

import app.core.AppFonts;

import javax.inject.Inject;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import views.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class RegisterFragment extends RegisterFragmentBase {

    @Inject
    public AppPreference appPreference;

    @Inject
    public AppFonts appFonts;

    public final ViewModelLazy viewModel;

    /**
     * Static helper taking the fragment. Loading clears the label and disables the button so it
     * cannot be pressed again while the indicator shows; not loading restores R.string.sign_up and
     * hides the indicator.
     */
    public static void setLoading(final RegisterFragment fragment, final boolean loading) {
        if (loading) {
            fragment.getBinding().signUpButton.setText("");
            fragment.getBinding().signUpButton.setEnabled(false);
            fragment.getBinding().registerLoading.setVisibility(View.VISIBLE);
        } else {
            fragment.getBinding().signUpButton.setText(fragment.getString(R.string.sign_up));
            fragment.getBinding().signUpButton.setEnabled(true);
            fragment.getBinding().registerLoading.setVisibility(View.GONE);
        }
    }

    public RegisterFragment() {
        super();

        final FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(RegisterFragment.this);
        // NONE skips synchronization, so this Lazy and the binding Lazy must only be read from one
        // thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreProvider(ownerProvider));
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(RegisterViewModel.class);
        final ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerLazy);
        final CreationExtrasProvider extrasProvider = new CreationExtrasProvider(ownerLazy);

        // Uses the owner's own default factory when it offers one, otherwise this fragment's;
        // since the owner here is this fragment, both paths reach the same method.
        final class DefaultViewModelFactory extends Lambda implements Function0 {

            public DefaultViewModelFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factory = null;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value;
                } else {
                    factory = null;
                }
                final ViewModelProvider.Factory provider = factory != null ? factory.getDefaultViewModelProviderFactory() : null;
                return provider != null ? provider : getDefaultViewModelProviderFactory();
            }
        }

        // ViewModelLazy creates or looks up RegisterViewModel on first access; building it here
        // resolves none of the providers.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProvider, new DefaultViewModelFactory(), extrasProvider);
        // The layout is inflated on the first getBinding call and that same binding is reused
        // afterwards.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> RegisterFragmentBinding.inflate(getLayoutInflater()));
    }

    /**
     * Declared after the constructor but assigned inside it; holds a Lazy, so getBinding casts it
     * back.
     */
    public final Object binding;

    public final RegisterFragmentBinding getBinding() {
        return ((RegisterFragmentBinding) (((Lazy) binding).getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final NestedScrollView root = getBinding().getRoot();
        // Applies the font to the whole view tree under the root; isFarsi selects which font
        // appFonts returns.
        ViewUtils.applyTypeface(root, appFonts.getProFont(appPreference.isFarsi()));
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().backButton.setOnClickListener(new BackClickListener(RegisterFragment.this));
        getBinding().signUpButton.setOnClickListener(new SubmitClickListener(RegisterFragment.this));

        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        // launchWhenStarted runs observeAuthState only while the view lifecycle is at least
        // STARTED, pauses it below that, and ends it when the view lifecycle is destroyed.
        coroutineScope.launchWhenStarted((scope, continuation) -> ObserveAuthStateCoroutineKt.observeAuthState(RegisterFragment.this, continuation));
    }
}
