/*
 * Receives the Boolean outcome of a permission request for the search screen. A grant starts audio
 * capture right away. A denial only shows a long toast and makes no new request.
 */
package app.search;

import android.widget.Toast;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of the microphone permission request.
 */
public final class MicPermissionCallback implements ActivityResultCallback {
    public final SearchFragment fragment;

    public MicPermissionCallback(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A permission request contract delivers its result as a Boolean, so the cast fails if
        // this callback is registered with a different contract.
        Boolean granted = (Boolean) obj;
        Intrinsics.checkNotNullParameter(granted, "granted");
        SearchFragment fragment = this.fragment;
        if (granted) {
            fragment.startShazam();
            return;
        }
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.mic_permission_required), Toast.LENGTH_LONG).show();
    }
}
