/*
 * Runs one of two zero-argument actions chosen by kind: kind 0 binds SliderWithTitleLayoutBinding
 * to the source View and returns the binding, while any other kind reloads the playlist view model
 * of the source MyPlayListDetailFragment and returns d0_2.a. A source of the wrong type for its
 * kind throws ClassCastException.
 */
package today.holders;

import android.view.View;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import app.ui.binding.SliderWithTitleLayoutBinding;

import kk.a_2;

import vj.d0_2;

public final class BindingOrPlaylistLambda implements a_2 {
    public final Object fragment;
    public final int kind;

    public BindingOrPlaylistLambda(Object fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result = d0_2.a;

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
