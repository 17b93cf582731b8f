package verification

/**
 * Named-argument copy of the Java VerificationState (the fuller of its two copies), for the
 * Kotlin callers: every field left out keeps its current value.
 */
fun VerificationState.copy(
    isInitialized: Boolean = this.isInitialized,
    isPhoneNumberVerified: Boolean = this.isPhoneNumberVerified,
    isEmailAddressVerified: Boolean = this.isEmailAddressVerified,
    phoneNumber: String? = this.phoneNumber,
    emailAddress: String? = this.emailAddress,
    message: String? = this.message,
    messageId: Int? = this.messageId,
    submitButtonState: Boolean = this.submitButtonState,
    startPhoneNumberVerification: Boolean? = this.startPhoneNumberVerification,
    startEmailVerification: Boolean? = this.startEmailVerification,
    codeSent: Boolean? = this.codeSent,
    nextResendTime: Long? = this.nextResendTime,
    codeResend: Boolean? = this.codeResend,
    phoneNumberVerificationFinished: Boolean? = this.phoneNumberVerificationFinished,
    emailVerificationFinished: Boolean? = this.emailVerificationFinished,
    verificationFinished: Boolean? = this.verificationFinished,
    doNotShowVerificationAgain: Boolean = this.doNotShowVerificationAgain,
) = VerificationState(
    isInitialized, isPhoneNumberVerified, isEmailAddressVerified, phoneNumber, emailAddress, message,
    messageId, submitButtonState, startPhoneNumberVerification, startEmailVerification, codeSent,
    nextResendTime, codeResend, phoneNumberVerificationFinished, emailVerificationFinished,
    verificationFinished, doNotShowVerificationAgain
)
