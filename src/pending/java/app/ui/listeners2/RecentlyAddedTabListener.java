/*
 * Marks recently added as the sort type on the MusicVideoSortPreferences sheet. Its check view
 * becomes visible (0) and the title, download date and artist checks become GONE (8); then
 * sortType is stored on the sheet, for ApplyFilterListener to hand to onApply later.
 */
package app.ui.listeners2;

import android.view.View;

import app.ui.binding.ObsaLinFilterSheetBinding;

public final class RecentlyAddedTabListener implements View.OnClickListener {
    public final MusicVideoSortPreferences preferences;

    public RecentlyAddedTabListener(MusicVideoSortPreferences musicVideoSortPreferences) {
        this.preferences = musicVideoSortPreferences;
    }

    @Override
    public final void onClick(View view) {
        MusicVideoSortPreferences preferences = this.preferences;
        ObsaLinFilterSheetBinding obsaLinFilterSheetBinding = preferences.binding;
        // When the binding is null, lk.k_2.j is called and the branch throws, before any view
        // changes or sortType is updated.
        if (obsaLinFilterSheetBinding == null) {
            lk.k_2.j("binding");
            throw null;
        }
        obsaLinFilterSheetBinding.sortWithRecentlyAddedCheck.setVisibility(0);
        ObsaLinFilterSheetBinding obsaLinFilterSheetBinding2 = preferences.binding;
        if (obsaLinFilterSheetBinding2 == null) {
            lk.k_2.j("binding");
            throw null;
        }
        obsaLinFilterSheetBinding2.sortWithTitleCheck.setVisibility(8);
        ObsaLinFilterSheetBinding obsaLinFilterSheetBinding3 = preferences.binding;
        if (obsaLinFilterSheetBinding3 == null) {
            lk.k_2.j("binding");
            throw null;
        }
        obsaLinFilterSheetBinding3.sortWithDownloadAtCheck.setVisibility(8);
        ObsaLinFilterSheetBinding obsaLinFilterSheetBinding4 = preferences.binding;
        if (obsaLinFilterSheetBinding4 == null) {
            lk.k_2.j("binding");
            throw null;
        }
        obsaLinFilterSheetBinding4.sortWithArtistCheck.setVisibility(8);
        // The choice is only recorded here; nothing is applied until the apply button is pressed.
        preferences.sortType = MusicVideoSortPreferences.SortType.RecentlyAdded;
    }
}
