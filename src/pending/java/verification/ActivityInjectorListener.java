package verification;

import com.valnodex.ui.views.activity_verification.VerificationActivity;

public final class ActivityInjectorListener implements e.b_2 {
	public final VerificationBaseActivity activity;

	public ActivityInjectorListener(VerificationBaseActivity activity) {
		  this.activity = activity;
	}

	@Override
	public final void a(d.v_2 context) {
		VerificationBaseActivity activity = this.activity;
		// The flag is set before the component is fetched, so repeated callbacks do the lookup
		// only once.
		if (!activity.injected) {
			activity.injected = true;
			VerificationMarker marker = (VerificationMarker) activity.e();
			// The cast fails unless the activity is a VerificationActivity.
			VerificationActivity verificationActivity = (VerificationActivity) activity;
			// Nothing is injected into the activity; the component is only null-checked.
			marker.getClass();
		}
	}
}
