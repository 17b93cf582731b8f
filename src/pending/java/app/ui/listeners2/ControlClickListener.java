/*
 * Handles clicks for two kinds of target, chosen by the action passed in at construction. The
 * target must be of the type that the action expects, or the cast in onClick throws.
 */
package app.ui.listeners2;

import android.view.View;

import com.valnodex.R;

import animation.AlbumRepository;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ControlClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                // With action 0, the target is a SongOptionsSheet: the tap is reported as
                // AddToLibrary, and then the sheet is dismissed.
                SongOptionsSheet songOptionsSheet = (SongOptionsSheet) obj;
                SongOptionsSheet.VideoMenuItem videoMenuItem = SongOptionsSheet.VideoMenuItem.AddToLibrary;
                songOptionsSheet.menuItemCallback.invoke(videoMenuItem);
                songOptionsSheet.dismissSheet();
                return;
            default:
                // Any action other than 0 treats the target as an AlbumRepository, and
                // hideControls runs before either animation.
                AlbumRepository repository = (AlbumRepository) obj;
                repository.hideControls();
                // Which animation starts depends on the clicked view's id; a view with neither
                // overflow id only causes hideControls.
                if (view.getId() == R.id.exo_overflow_show) {
                    repository.showAnimation.start();
                    return;
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        repository.hideAnimation.start();
                        return;
                    }
                    return;
                }
        }
    }
}
