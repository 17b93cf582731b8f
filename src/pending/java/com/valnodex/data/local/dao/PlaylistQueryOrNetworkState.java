package com.valnodex.data.local.dao;

import app.albumdetail.AlbumDetailState;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import kk.l_2;

import collections.k_2;

import n6.b_2;

import app.media2.NetworkHelper;

import vj.d0_2;

/**
 * Kind 0 passes the captured String to PlaylistDao_Impl.runDeleteDownloadState. Other kinds treat
 * captured as an AlbumDetailFragment and react to a Boolean that says whether offline data may be
 * served.
 */
public final class PlaylistQueryOrNetworkState implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    public final Object captured;

    public PlaylistQueryOrNetworkState(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PlaylistDao_Impl.runDeleteDownloadState((String) this.captured, (b_2) obj);
            default:
                // When the view model's refreshPending is true, network state and this flag decide
                // whether the album loads now. When it is false, listeners are bound and the
                // current state is rendered with no new load.
                boolean isServeOffline = ((Boolean) obj).booleanValue();
                if (((AlbumDetailFragment) this.captured).getViewModel().refreshPending) {
                    AlbumDetailFragment albumDetailFragment = (AlbumDetailFragment) this.captured;
                    NetworkHelper networkHelper = albumDetailFragment.networkHelper;
                    // Reading networkHelper before it has been set leaves this path through k_2.j
                    // or the throw.
                    if (networkHelper == null) {
                        k_2.j("networkHelper");
                        throw null;
                    }
                    boolean online = networkHelper.isOnline();
                    // Online with offline serving not requested: load, passing args.forceRefresh
                    // through.
                    if (online && !isServeOffline) {
                        AlbumDetailFragment albumDetailFragment2 = (AlbumDetailFragment) this.captured;
                        albumDetailFragment2.getBinding().contentView.show();
                        albumDetailFragment2.bindListeners();
                        albumDetailFragment2.getViewModel().loadAlbum(albumDetailFragment2.getArgs().forceRefresh);
                        // Clearing the pending flag after a load keeps later calls on the
                        // render-only path.
                        albumDetailFragment2.getViewModel().refreshPending = false;
                    } else if (online && ((AlbumDetailFragment) this.captured).getArgs().forceRefresh) {
                        AlbumDetailFragment albumDetailFragment3 = (AlbumDetailFragment) this.captured;
                        albumDetailFragment3.getBinding().contentView.show();
                        albumDetailFragment3.bindListeners();
                        albumDetailFragment3.getViewModel().loadAlbum(albumDetailFragment3.getArgs().forceRefresh);
                        albumDetailFragment3.getViewModel().refreshPending = false;
                    } else if (isServeOffline) {
                        AlbumDetailFragment albumDetailFragment4 = (AlbumDetailFragment) this.captured;
                        albumDetailFragment4.getBinding().contentView.show();
                        albumDetailFragment4.bindListeners();
                        albumDetailFragment4.getViewModel().loadAlbum(false);
                        albumDetailFragment4.getViewModel().refreshPending = false;
                    } else {
                        // Not online and not serving offline. refreshPending stays true, so a
                        // later call retries the load.
                        AlbumDetailFragment albumDetailFragment5 = (AlbumDetailFragment) this.captured;
                        albumDetailFragment5.getBinding().loadingView.show();
                        // 0 is View.VISIBLE, so the content view stays visible alongside the
                        // loading view.
                        albumDetailFragment5.getBinding().contentView.setVisibility(0);
                    }
                } else {
                    ((AlbumDetailFragment) this.captured).bindListeners();
                    ((AlbumDetailFragment) this.captured).render((AlbumDetailState) ((AlbumDetailFragment) this.captured).getViewModel().stateHolder.state.getValue());
                }
                return d0_2.a;
        }
    }
}
