/*
 * Handles the value chosen for one song. The value "-1" opens a confirmation dialog that runs
 * ApplySortAction. Any other value, null included, is passed to MainViewModel.addSongsToPlaylist
 * with a list holding only this song.
 */
package app.mainactivity;

import androidx.fragment.app.FragmentManager;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.activity_main.MainActivity;

import app.dialog.BaseDialogFragment;
import app.ui.dialog.SimpleConfirmDialog;
import kk.Function1;
import lk.Intrinsics;
import rk.PermissionFilter;
import vj.Unit;

public final class SongSelectionCallback implements Function1 {
    /**
     * The song added by the non-"-1" path, wrapped as a one-element list.
     */
    public final Song song;
    public final MainActivity activity;

    public SongSelectionCallback(MainActivity mainActivity, Song song) {
        this.activity = mainActivity;
        this.song = song;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity = this.activity;
        String str = (String) obj;
        // areEqual is null-safe, so a null value does not match "-1" and goes to
        // addSongsToPlaylist.
        if (Intrinsics.areEqual(str, "-1")) {
            MainActivity mainActivity2 = mainActivity;
            int i = MainActivity.NO_FLAGS;
            BaseDialogFragment simpleConfirmDialog = new SimpleConfirmDialog(new ApplySortAction(mainActivity));

            FragmentManager supportFragmentManager = mainActivity2.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // The dialog is shown through the activity's support fragment manager, and this path
            // never touches the song.
            simpleConfirmDialog.showSafely(supportFragmentManager);
            return Unit.INSTANCE;
        }
        MainActivity mainActivity3 = mainActivity;
        int i2 = MainActivity.NO_FLAGS;
        // PermissionFilter.toSingleList wraps the song so that the one-song case uses the same
        // list-based ViewModel call.
        mainActivity3.getMainViewModel().addSongsToPlaylist(str, PermissionFilter.toSingleList(this.song));
        return Unit.INSTANCE;
    }
}
