/*
 * Click listener shared by two screens, chosen by type. Type 0 treats target as a
 * UserLikedSongsFragment and switches it to its search toolbar. Any other value treats target as a
 * SearchSongsComponent and navigates from the search screen to the full song results. The target
 * must match the type, or the cast throws ClassCastException on click.
 */
package app.library.likedsongs;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.responses.SearchAllResult;
import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import java.util.Collection;
import java.util.List;

import app.search2.SearchSongsComponent;
import bundles.BundleUtils;
import extensions.NavigationExtensions;
import extensions.ViewUtils;
import s5.c1_2;

public final class FragmentClickListener implements View.OnClickListener {
   /**
    * 0 selects the liked-songs search case, and every other value selects the results case.
    */
   public final int type;
   public final Object target;

   public FragmentClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            // Switches the liked songs screen into search mode
            UserLikedSongsFragment fragment = (UserLikedSongsFragment) this.target;
            // The main toolbar is hidden before the search toolbar is shown, so the two are
            // swapped within this one click.
            ConstraintLayout mainToolbar = fragment.getBinding().mainToolbar;
            ViewUtils.hide(mainToolbar);
            ConstraintLayout searchToolbar = fragment.getBinding().searchToolbar;
            ViewUtils.show(searchToolbar);
            fragment.getBinding().searchView.requestFocus();
            // Set only after the toolbars are swapped and the search field has requested focus.
            fragment.selectionActive = true;
            return;
         }
         default: {
            // Opens the full list of song results
            SearchSongsComponent component = (SearchSongsComponent) this.target;
            DeepSearchAllResultFragment.ResultType resultType = DeepSearchAllResultFragment.ResultType.Song;
            Collection<Song> items = component.mItems;
            List list = wj.t_2.Q((Iterable) items);
            SearchAllResult result = new SearchAllResult(resultType, list, null, null, null, null, 60, null);
            // A new bundle carries both the component's navigation args and the result under the
            // key "valuesDto", so the destination gets them together.
            Bundle bundle = new Bundle();
            BundleUtils.putNavigationArgs(bundle, component.navigationArgs);
            bundle.putParcelable("valuesDto", result);
            NavigationExtensions.navigateSafe(c1_2.a(component), R.id.searchFragment, R.id.deepSearchAllResults, bundle);
            return;
         }
      }
   }
}
