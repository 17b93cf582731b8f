/*
 * Value supplier shared by two fragments through variant. Variant 0 inflates and returns a
 * FragmentLoginBinding using the LoginFragment's layout inflater. Any other value treats the
 * fragment as a PlayListDetailFragment, starts observing its playlist view model and returns Unit.
 * Nothing is cached, so each invoke inflates a new binding or launches another observer coroutine.
 */
package app.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.activity_auth.login.LoginFragment;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import app.ui.binding.FragmentLoginBinding;

import app.playlist.detail.PlaylistDetailViewModel;
import app.playlist.detail.PlaylistObserverContinuation;
import app.playlist.detail.PlaylistStateObserver;

import functions.Function0;
import launch.CoroutineLaunchers;
import runtime.Unit;

public final class FragmentLazyInitializer implements Function0 {
        public final int variant;
        public final Fragment fragment;

        public FragmentLazyInitializer(final Fragment fragment, final int variant) {
            this.variant = variant;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Only 0 is matched; every other value, negative included, takes the playlist branch
            // and needs a PlayListDetailFragment.
            switch (this.variant) {
                case 0: {
                    return FragmentLoginBinding.inflate(((LoginFragment) this.fragment).getLayoutInflater());
                }
                default: {
                    final PlayListDetailFragment playListDetailFragment = (PlayListDetailFragment) this.fragment;
                    final PlaylistDetailViewModel viewModel = playListDetailFragment.getPlaylistViewModel();
                    final PlaylistStateObserver observer = new PlaylistStateObserver(playListDetailFragment);
                    // Other variants expect a PlayListDetailFragment and start observing playlist
                    // state inside the fragment lifecycle scope, so collection ends when the fragment is
                    // destroyed.
                    CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(playListDetailFragment), null, new PlaylistObserverContinuation(viewModel, observer, null), 3);
                    // This branch runs for its effect, so it returns Unit, while variant 0 returns
                    // the binding.
                    return Unit.INSTANCE;
                }
            }
        }
    }
