package verification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the SMS (or the user-consent intent) to its
 * listener; a timeout reports a failure.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    var listener: Listener? = null

    interface Listener {
        fun onSuccess(intent: Intent)
        fun onFailure()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        // With no extras or no Status, the broadcast is dropped and the listener hears nothing.
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                @Suppress("DEPRECATION")
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                // The consent intent is passed when the broadcast carries one; otherwise the
                // broadcast intent itself, with its SMS extra, is passed.
                listener?.onSuccess(consentIntent ?: intent)
            }
            // Only TIMEOUT reaches onFailure; other status codes are dropped.
            CommonStatusCodes.TIMEOUT -> listener?.onFailure()
        }
    }
}

/** Fills the code field: a consent intent is shown to the user, a retrieved SMS is read at once. */
class SmsReceiverListener(private val fragment: EnterVerificationCodeFragment) : SmsBroadcastReceiver.Listener {
    override fun onSuccess(intent: Intent) {
        // 100 is the fragment's SMS_CONSENT_REQUEST.
        @Suppress("DEPRECATION")
        if (intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {
            // A retrieved SMS skips the consent screen: it goes straight to the result handler as
            // if consent had returned RESULT_OK.
            fragment.onActivityResult(100, Activity.RESULT_OK, intent)
        } else {
            fragment.startActivityForResult(intent, 100)
        }
    }

    /**
     * A timeout leaves the code field as it is.
     */
    override fun onFailure() {}
}
