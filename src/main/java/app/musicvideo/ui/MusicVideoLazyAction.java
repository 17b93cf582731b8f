/*
 * Function0 whose int chooses the action. Type 0 calls getObsaLin(true) on the music video
 * fragment's view model and returns Unit. Any other value inflates and returns a
 * MoveInternalFilesDialogBinding from a ThemeFragment's inflater.
 */
package app.musicvideo.ui;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.dialog.rationale.ThemeFragment;
import app.ui.binding.MoveInternalFilesDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MusicVideoLazyAction implements Function0 {
    public final int type;
    public final Fragment fragment;

    public MusicVideoLazyAction(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        // The stored fragment must match the type, or the cast throws ClassCastException.
        switch(this.type) {
            case 0:
                ((MusicVideoFragment) this.fragment).getMusicVideoViewModel().getObsaLin(true);
                return Unit.INSTANCE;
            default:
                return MoveInternalFilesDialogBinding.inflate(((ThemeFragment) this.fragment).getLayoutInflater());
        }
    }
}
