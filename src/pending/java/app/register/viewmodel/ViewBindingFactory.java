/*
 * A zero-argument factory whose result depends on kind. Zero inflates the register screen binding
 * with the register fragment's inflater, one delegates to AggregatedAppFunctionInventory.a on the
 * source, and any other value inflates the message-only dialog binding for a MessageFragment. The
 * source must be the type its kind expects, because each branch casts it without checking.
 */
package app.register.viewmodel;

import android.view.LayoutInflater;

import androidx.appfunctions.internal.AggregatedAppFunctionInventory;

import com.valnodex.ui.views.activity_auth.register.RegisterFragment;

import app.ui.binding.DialogFragmentJustMessageBinding;
import app.ui.binding.RegisterFragmentBinding;

import app.dialog.MessageFragment;

public final class ViewBindingFactory implements kk.a_2 {
    public final int kind;
    public final Object source;

    public ViewBindingFactory(Object sourceA, int kindA) {
        this.kind = kindA;
        this.source = sourceA;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        // Only zero and one have their own branches; every other value, negatives included, falls
        // through to the message binding.
        if (k == 0) {
            RegisterFragment fragment = (RegisterFragment) this.source;
            LayoutInflater inflater = fragment.getLayoutInflater();
            return RegisterFragmentBinding.inflate(inflater);
        } else if (k == 1) {
            return AggregatedAppFunctionInventory.a((AggregatedAppFunctionInventory) this.source);
        } else {
            MessageFragment fragment = (MessageFragment) this.source;
            LayoutInflater inflater = fragment.getLayoutInflater();
            return DialogFragmentJustMessageBinding.inflate(inflater);
        }
    }
}
