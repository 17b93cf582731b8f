package app.search;

import android.view.View;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import helpers.KeyboardHelper;
import views.ViewUtils;
import androidx.core.content.ContextCompat;

/**
 * Stops listening if active, otherwise starts it or asks for the microphone permission.
 */
public final class MicToggleClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public MicToggleClickListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment fragment = this.fragment;
        KeyboardHelper.hideKeyboard(fragment);
        // A second tap while listening acts as a stop.
        if (fragment.isCapturing) {
            fragment.stopShazam(fragment.getString(R.string.tap_to_listen));
            ViewUtils.hide(fragment.getBinding().shazamContainer);
            return;
        }
        // 0 means the permission has already been granted.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
            fragment.startShazam();
            return;
        }
        // After an earlier denial, a toast explains the reason before asking again; both paths
        // launch the same request.
        if (fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
            KeyboardHelper.showMessage(fragment, fragment.getString(R.string.mic_permission_required));
            fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
            return;
        }
        fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
    }
}
