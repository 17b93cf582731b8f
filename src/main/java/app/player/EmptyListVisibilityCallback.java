/*
 * Kotlin callback that switches the player's queue panel between its empty and filled states. A
 * true argument shows the empty-list layout and hides the header's next button. False does the
 * reverse, so after each call exactly one of the two is visible.
 */
package app.player;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import views.ViewUtils;

import kotlin.Unit;

public final class EmptyListVisibilityCallback implements Function1 {
    public final PlayerUiHandler handler;

    public EmptyListVisibilityCallback(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxing throws if the caller passes null or a value that is not a Boolean.
        boolean z = (Boolean) p1;
        if (z) {
            ConstraintLayout constraintLayout = this.handler.binding.emptyListLayout;
            ViewUtils.show(constraintLayout);
            ImageView imageView = this.handler.binding.panelHeaderNext;
            ViewUtils.hide(imageView);
        } else {
            ConstraintLayout constraintLayout2 = this.handler.binding.emptyListLayout;
            ViewUtils.hide(constraintLayout2);
            ImageView imageView2 = this.handler.binding.panelHeaderNext;
            ViewUtils.show(imageView2);
        }
        return Unit.INSTANCE;
    }
}
