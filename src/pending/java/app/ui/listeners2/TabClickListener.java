/*
 * Runs one of two actions on a target that must be of the type the action expects. Action 0
 * updates the sort sheet's check views and sortType. Any other value builds a music video
 * SearchAllResult from the component's videos, stores it with screen time data in a Bundle, and
 * navigates from the search screen to the deep search results screen.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.View;

import com.valnodex.R;
import com.valnodex.data.remote.responses.SearchAllResult;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import app.ui.binding.ObsaLinFilterSheetBinding;
import ext.NavigationExtensions;
import navigation.NavControllerFinder;
import screentime.AnalyticsLogger;
import app.search2.SearchObsaLinComponent;

/**
 * Action 0 picks artist sorting on a MusicVideoSortPreferences; any other value opens the full
 * music video results from a SearchObsaLinComponent.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public TabClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                MusicVideoSortPreferences preferences = (MusicVideoSortPreferences) obj;
                ObsaLinFilterSheetBinding obsaLinFilterSheetBinding = preferences.binding;
                // A null binding ends the branch by calling lk.k_2.j and then throwing, so neither
                // the checks nor sortType change.
                if (obsaLinFilterSheetBinding == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                obsaLinFilterSheetBinding.sortWithArtistCheck.setVisibility(0);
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
                obsaLinFilterSheetBinding3.sortWithRecentlyAddedCheck.setVisibility(8);
                ObsaLinFilterSheetBinding obsaLinFilterSheetBinding4 = preferences.binding;
                if (obsaLinFilterSheetBinding4 == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                obsaLinFilterSheetBinding4.sortWithDownloadAtCheck.setVisibility(8);
                // Only the artist check is left visible; sortType waits here until
                // ApplyFilterListener passes it to onApply.
                preferences.sortType = MusicVideoSortPreferences.SortType.Artist;
                return;
            default:
                SearchObsaLinComponent component = (SearchObsaLinComponent) obj;
                // The result is built from the MusicVideo search type and component.videos, with
                // the literal 30 and nulls for the other arguments.
                SearchAllResult searchAllResult = new SearchAllResult(DeepSearchAllResultFragment.SearchType.MusicVideo, null, null, null, null, component.videos, 30, null);
                Bundle bundle = new Bundle();
                // Screen time data from the component's navigationHelper goes into the same Bundle
                // as the results, before the results are added under "valuesDto".
                AnalyticsLogger.saveScreenTime(bundle, component.navigationHelper);
                bundle.putParcelable("valuesDto", searchAllResult);
                // Navigates from R.id.searchFragment to R.id.deepSearchAllResults with the bundle
                // as arguments, through the nav controller found for the component.
                NavigationExtensions.navigate(NavControllerFinder.findNavController(component), R.id.searchFragment, R.id.deepSearchAllResults, bundle);
                return;
        }
    }
}
