/*
 * Marks a VerificationActivity as injected the first time a context becomes available to it.
 */
package verification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valnodex.ui.views.activity_verification.VerificationActivity;

public final class ActivityInjectorListener implements OnContextAvailableListener {
	public final VerificationBaseActivity activity;

	public ActivityInjectorListener(VerificationBaseActivity activity) {
		  this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		VerificationBaseActivity activity = this.activity;
		// The injected flag limits this to one run even if the listener fires again.
		if (!activity.injected) {
			activity.injected = true;
			VerificationMarker marker = (VerificationMarker) activity.generatedComponent();
			// The cast throws ClassCastException if the activity is not a VerificationActivity.
			VerificationActivity verificationActivity = (VerificationActivity) activity;
			// Nothing is injected into the activity; the component is only null-checked.
			marker.getClass();
		}
	}
}
