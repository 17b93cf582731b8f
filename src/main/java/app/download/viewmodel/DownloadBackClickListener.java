package app.download.viewmodel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valnodex.ui.views.download.DownloadFragment;

/** The back button of the downloads screen; does nothing when the fragment is detached. */
public final class DownloadBackClickListener implements View.OnClickListener {
    public final DownloadFragment fragment;

    public DownloadBackClickListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so a late tap does nothing
        // instead of crashing.
        if (activity != null) {
            // Going through the dispatcher runs any registered back callbacks, as the system back
            // does.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
