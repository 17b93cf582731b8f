/*
 * Hosts the verification screen and shows its fragments in one container. attachBaseContext wraps
 * the base context with an AppConfig taken from the application's Hilt entry point. onCreate gets
 * the activity-scoped view model, fills its state from stored flags if the phone number is not yet
 * verified, starts a lifecycle-bound status job and shows the account fragment. showFragment
 * records the tag that the back callback compares against, so back from any other fragment returns
 * to the account fragment, and back from the account fragment finishes the activity.
 */
package com.valnodex.ui.views.activity_verification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.valnodex.R;
import com.valnodex.utils.AppPreference;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.config.AppConfig;

import dagger.hilt.android.EntryPointAccessors;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import verification.AccountVerificationFragment;
import verification.VerificationActivityStatusJob;
import verification.VerificationBaseActivity;
import verification.VerificationState;
import verification.VerificationViewModel;

public final class VerificationActivity extends VerificationBaseActivity {

    /**
     * Creates the view model on the first getViewModel call, using this activity's own store,
     * default factory and creation extras, so the instance is tied to the activity's store rather
     * than to any fragment.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VerificationViewModel.class), new Function0() {
        @Override
        public final Object invoke() {
            return VerificationActivity.this.getViewModelStore();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return VerificationActivity.this.getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return VerificationActivity.this.getDefaultViewModelCreationExtras();
        }
    });
    /**
     * One instance is kept for the activity's life, so going back re-shows this same object
     * instead of a new fragment.
     */
    public final AccountVerificationFragment accountFragment = new AccountVerificationFragment();
    /**
     * Starts equal to the account tag, so a back press before any other fragment is shown finishes
     * the activity.
     */
    public String currentTag = this.accountFragment.getTAG();
    // Goes back to the account fragment, or closes the screen when it is already shown
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            // areEqual is null-safe, so a null currentTag counts as a different fragment and leads
            // back to the account fragment.
            if (Intrinsics.areEqual(VerificationActivity.this.currentTag, VerificationActivity.this.accountFragment.getTAG())) {
                VerificationActivity.this.finish();
            } else {
                AccountVerificationFragment fragment = VerificationActivity.this.accountFragment;
                VerificationActivity.this.showFragment(fragment, fragment.getTAG());
            }
        }
    };
    public static final int STATE_NONE = 0;

    /**
     * Lets the AppConfig be fetched from the application context alone, which attachBaseContext
     * needs because it runs before onCreate.
     */
    public interface ComponentEntryPoint {
        AppConfig getAppConfig();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The wrapped context becomes the activity's base, so resources and configuration come
        // from what wrap returns.
        super.attachBaseContext(EntryPointAccessors.fromApplication(newBase, VerificationActivity.ComponentEntryPoint.class).getAppConfig().wrap(newBase));
    }

    public final VerificationViewModel getViewModel() {
        return (VerificationViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        VerificationViewModel viewModel = getViewModel();
        AppPreference appPreference = viewModel.getAppPreference();
        MutableStateFlow state = viewModel.getUiState();
        // Reloads the stored verification flags into the state while the phone number is not verified
        if (!((VerificationState) state.getValue()).isPhoneNumberVerified) {
            Object current;
            VerificationState verificationState;
            SharedPreferences preferences;
            // compareAndSet retry loop: if another writer changes the state between the read and
            // the write, the write fails and the state and preferences are read again. Keys that
            // are missing read as false.
            do {
                current = state.getValue();
                verificationState = (VerificationState) current;
                preferences = appPreference.prefs;
            } while (!state.compareAndSet(current,
                    VerificationState.copyState(verificationState, preferences.getBoolean("is_phone_number_verified", false),
                    preferences.getBoolean("is_email_verified", false), null, null, null, null, false, null, null, null, null,
                    null, null, null, preferences.getBoolean("do_not_show_verification_again", false), 65528)));
        }
        // The job runs in the activity's lifecycle scope and is cancelled when the activity is
        // destroyed. It gets this activity as its argument.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VerificationActivityStatusJob(this).run(continuation));
        // Runs on every onCreate, including recreation. Because showFragment uses replace, any
        // fragment restored into the container gives way to this new account instance.
        showFragment(this.accountFragment, this.accountFragment.getTAG());
        // Registers the back callback; removing the callback also unregisters it from the dispatcher.
        getOnBackPressedDispatcher().addCallback(this.backPressedCallback);
    }

    /**
     * currentTag is set at once, but commit only schedules the transaction. For a short time the
     * tag can name a fragment that is not on screen yet.
     */
    public final void showFragment(Fragment fragment, String tag) {
        this.currentTag = tag;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.verification_container, fragment, tag);
        transaction.commit();
    }
}
