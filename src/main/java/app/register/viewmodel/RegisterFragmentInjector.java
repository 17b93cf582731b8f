/*
 * Single hook through which the component fills a RegisterFragment's injected fields.
 */
package app.register.viewmodel;

import com.valnodex.ui.views.activity_auth.register.RegisterFragment;

public interface RegisterFragmentInjector {
    void injectFragment(final RegisterFragment fragment);
}
