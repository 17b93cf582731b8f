/*
 * Hands the sortType and sortOrder last chosen on the MusicVideoSortPreferences sheet to its
 * onApply callback, then dismisses the sheet.
 */
package app.ui.listeners2;

import android.view.View;

public final class ApplyFilterListener implements View.OnClickListener {
    public final MusicVideoSortPreferences preferences;

    public ApplyFilterListener(MusicVideoSortPreferences musicVideoSortPreferences) {
        this.preferences = musicVideoSortPreferences;
    }

    @Override
    public final void onClick(View view) {
        MusicVideoSortPreferences preferences = this.preferences;
        preferences.onApply.invoke(preferences.sortType, preferences.sortOrder);
        preferences.dismissSheet();
    }
}
