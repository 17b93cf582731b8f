package today.holders;

import android.view.View;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import app.ui.binding.SliderWithTitleLayoutBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Kind 0 returns a binding for the given view; any other kind reloads the playlist and returns
 * unit.
 */
public final class BindingOrPlaylistLambda implements Function0 {
    public final Object fragment;
    public final int kind;

    public BindingOrPlaylistLambda(Object fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;

        switch (this.kind) {
             case 0:
                 result = SliderWithTitleLayoutBinding.bind((View)this.fragment);
                 break;
             default:
                 ((MyPlayListDetailFragment)this.fragment).getPlaylistViewModel().reload();
                 break;
        }

        return result;
    }
}
