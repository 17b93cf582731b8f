/*
 * Function0 that inflates a new MusicVideoFragmentBinding from the fragment's layout inflater on
 * each invoke.
 */
package app.musicvideo.ui;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.ui.binding.MusicVideoFragmentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MusicVideoBindingFactory implements Function0 {
    public final MusicVideoFragment fragment;

    public MusicVideoBindingFactory(MusicVideoFragment musicVideoFragment) {
        this.fragment = musicVideoFragment;
    }

    @Override // Function0
    public final Object invoke() {
        // getLayoutInflater needs the fragment to be attached to a host, so invoke must run after
        // attach.
        MusicVideoFragmentBinding musicVideoFragmentBindingInflate = MusicVideoFragmentBinding.inflate(this.fragment.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(musicVideoFragmentBindingInflate, "inflate(...)");
        return musicVideoFragmentBindingInflate;
    }
}
