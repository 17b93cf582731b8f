/*
 * Holds what the verification screen shows: verified flags, phone and email, message text or
 * resource id, resend timing, and nullable one-shot flags where null means not signalled.
 */
package verification

data class VerificationState(
    val isPhoneNumberVerified: Boolean = false,
    val isEmailAddressVerified: Boolean = false,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val message: String? = null,
    val messageResId: Int? = null,
    val isLoading: Boolean = false,
    val isResendAllowed: Boolean? = null,
    val startEmailVerification: Boolean? = null,
    val codeSent: Boolean? = null,
    val nextResendTime: Long? = null,
    val codeResend: Boolean? = null,
    val phoneVerificationFinished: Boolean? = null,
    val emailVerificationFinished: Boolean? = null,
    val isDone: Boolean = false
)
