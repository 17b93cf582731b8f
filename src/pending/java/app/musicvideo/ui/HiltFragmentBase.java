package app.musicvideo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import gj.Preconditions;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

/**
 * Base fragment that builds its component once and injects a MusicVideoFragment on its first
 * attach.
 */
public abstract class HiltFragmentBase extends Fragment implements gj.c_2 {
    public dj.h_2 componentContext;
    public volatile dj.e_2 generatedComponent;
    public final Object componentLock;
    public boolean disableGetContext;
    public boolean injected;

    public HiltFragmentBase(int i) {
        super(i);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltFragmentBase() {
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // gj.c_2
    public final Object e() {
        // Double-checked locking. The volatile field makes sure other threads see a fully built
        // component.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dj.e_2(this);
                }
            }
        }
        return this.generatedComponent.e();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dj.h_2 hiltContextWrapper = this.componentContext;
        // A retained fragment re-attached to a different activity would keep a stale context
        // wrapper; this check rejects that case.
        Preconditions.a(hiltContextWrapper == null || dj.e_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads may run, so this flag keeps injection to a single call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MusicVideoFragmentInjector) e()).inject((MusicVideoFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MusicVideoFragmentInjector) e()).inject((MusicVideoFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new dj.h_2(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            // The wrapper is created once, around the first non-wrapped context.
            Context context = super.getContext();
            this.componentContext = new dj.h_2(context, this);
            this.disableGetContext = aj.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null, unless aj.a_2.a set disableGetContext.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }
}
