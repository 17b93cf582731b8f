/*
 * Declares the single call that fills in a TorvoTiaFragment's injected dependencies.
 */
package app.torvotia;

import com.valnodex.ui.views.setting.player.TorvoTiaFragment;

public interface TorvoTiaInjector {

    void injectFragment(TorvoTiaFragment fragment);
}
