/*
 * Function0 that runs one of three unrelated actions, chosen by caseId, and casts target to the
 * type that action needs. Case 0 marks the profile for update and schedules the verification
 * prompt with 0L. Case 1 inflates the account verification layout. Any other value resets the
 * library songs loading state and reloads the songs.
 */
package app.mainactivity;

import android.view.View;

import ui.library.songs.LibrarySongsFragment;
import app.ui.binding.AccountVerificationBinding;
import app.util.ViewUtils;
import verification.AccountVerificationFragment;
import com.valnodex.ui.views.activity_main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainDispatchAction implements Function0 {
    public final int caseId;
    public final Object target;

    public MainDispatchAction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Object obj = this.target;
        // A target that does not match its caseId fails with ClassCastException. Case 1 returns
        // the binding rather than Unit, so callers get different result types.
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                int flags = MainActivity.NO_FLAGS;
                mainActivity.getAppPreference().markProfileForUpdate();
                mainActivity.scheduleVerificationPrompt(0L);
                return Unit.INSTANCE;
            case 1:
                AccountVerificationFragment fragment = (AccountVerificationFragment) obj;
                return AccountVerificationBinding.inflate(fragment.getLayoutInflater());
            default:
                // Every caseId other than 0 and 1, negative values included, lands here.
                LibrarySongsFragment thisFragment = (LibrarySongsFragment) obj;
                thisFragment.getBinding().shimmerView.stopShimmer();
                thisFragment.getSongsViewModel().isLoading = false;
                // The shimmer layout is shown again before loadSongs is called, after the
                // animation was stopped and isLoading was cleared.
                View shimmerLayout = thisFragment.getBinding().shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                ViewUtils.show(shimmerLayout);
                thisFragment.getSongsViewModel().loadSongs();
                return Unit.INSTANCE;
        }
    }
}
