/*
 * Immutable snapshot of the verification UI. It holds three plain flags, contact and message
 * fields, nullable Boolean flags that may be null, TRUE or FALSE, a resend time and the
 * do-not-show flag. Its fields are final, so the listeners here build a replacement with
 * copyState, choosing which fields to keep through a bit mask. They then swap the replacement into
 * a state flow with a compare-and-set loop. equals and hashCode cover all seventeen fields, so a
 * StateFlow treats a replacement with the same values as no change.
 */
package verification;

public final class VerificationState {
    /**
     * Bit 1 of copyState's mask. When that bit is clear, the copy is forced to true instead of
     * being taken from an argument.
     */
    public final boolean isInitialized;
    public final boolean isPhoneNumberVerified;
    public final boolean isEmailAddressVerified;
    public final String phoneNumber;
    public final String emailAddress;
    public final String message;
    /**
     * Compared with equals in both equals and hashCode, so two Integer objects with the same value
     * count as equal.
     */
    public final Integer messageId;
    /**
     * Defaults to true in the no-argument state. The code-submit click sets it to false before
     * confirming a code.
     */
    public final boolean submitButtonState;
    /**
     * ClearVerificationStateListener sets this to TRUE and changes nothing else.
     */
    public final Boolean startPhoneNumberVerification;
    public final Boolean startEmailVerification;
    public final Boolean codeSent;
    /**
     * Nullable. It is compared by value, so two Long objects holding the same time are equal.
     */
    public final Long nextResendTime;
    public final Boolean codeResend;
    public final Boolean phoneNumberVerificationFinished;
    public final Boolean emailVerificationFinished;
    /**
     * copyState has no parameter for this field. When its bit, 32768, is clear, the copy gets
     * Boolean.TRUE.
     */
    public final Boolean verificationFinished;
    /**
     * Uses the last mask bit, 65536, and is the last field compared in equals.
     */
    public final boolean doNotShowVerificationAgain;

    /**
     * Lists all seventeen fields in declaration order as name=value pairs, printing null as
     * "null".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VerificationState(isInitialized=").append(this.isInitialized).append(", ");
        builder.append("isPhoneNumberVerified=").append(this.isPhoneNumberVerified).append(", ");
        builder.append("isEmailAddressVerified=").append(this.isEmailAddressVerified).append(", ");
        builder.append("phoneNumber=").append(this.phoneNumber).append(", ");
        builder.append("emailAddress=").append(this.emailAddress).append(", ");
        builder.append("message=").append(this.message).append(", ");
        builder.append("messageId=").append(this.messageId).append(", ");
        builder.append("submitButtonState=").append(this.submitButtonState).append(", ");
        builder.append("startPhoneNumberVerification=").append(this.startPhoneNumberVerification).append(", ");
        builder.append("startEmailVerification=").append(this.startEmailVerification).append(", ");
        builder.append("codeSent=").append(this.codeSent).append(", ");
        builder.append("nextResendTime=").append(this.nextResendTime).append(", ");
        builder.append("codeResend=").append(this.codeResend).append(", ");
        builder.append("phoneNumberVerificationFinished=").append(this.phoneNumberVerificationFinished).append(", ");
        builder.append("emailVerificationFinished=").append(this.emailVerificationFinished).append(", ");
        builder.append("verificationFinished=").append(this.verificationFinished).append(", ");
        builder.append("doNotShowVerificationAgain=").append(this.doNotShowVerificationAgain);
        builder.append(")");
        return builder.toString();
    }

    // Fields whose bit is set in mask keep their current value, the others take the given one;
    // isInitialized and verificationFinished are set to true unless their bit is set.
    public static VerificationState copyState(VerificationState copyState, boolean isPhoneNumberVerified, boolean isEmailAddressVerified, String phoneNumber, String emailAddress, String message, Integer messageId, boolean submitButtonState, Boolean startPhoneNumberVerification, Boolean startEmailVerification, Boolean codeSent, Long nextResendTime, Boolean codeResend, Boolean phoneNumberVerificationFinished, Boolean emailVerificationFinished, boolean doNotShowVerificationAgain, int mask) {
        // Bit k of the mask maps to the k-th field in declaration order: 1 is isInitialized, 2 is
        // isPhoneNumberVerified, and so on up to 65536 for doNotShowVerificationAgain. Mask 130943
        // is 131071, all seventeen bits, minus 128, so every field is kept except
        // submitButtonState, which takes its argument. With mask 0 every field comes from the
        // arguments, and isInitialized and verificationFinished both become true.
        return new VerificationState((mask & 1) != 0 ? copyState.isInitialized : true, (mask & 2) != 0 ? copyState.isPhoneNumberVerified : isPhoneNumberVerified, (mask & 4) != 0 ? copyState.isEmailAddressVerified : isEmailAddressVerified, (mask & 8) != 0 ? copyState.phoneNumber : phoneNumber, (mask & 16) != 0 ? copyState.emailAddress : emailAddress, (mask & 32) != 0 ? copyState.message : message, (mask & 64) != 0 ? copyState.messageId : messageId, (mask & 128) != 0 ? copyState.submitButtonState : submitButtonState, (mask & 256) != 0 ? copyState.startPhoneNumberVerification : startPhoneNumberVerification, (mask & 512) != 0 ? copyState.startEmailVerification : startEmailVerification, (mask & 1024) != 0 ? copyState.codeSent : codeSent, (mask & 2048) != 0 ? copyState.nextResendTime : nextResendTime, (mask & 4096) != 0 ? copyState.codeResend : codeResend, (mask & 8192) != 0 ? copyState.phoneNumberVerificationFinished : phoneNumberVerificationFinished, (mask & 16384) != 0 ? copyState.emailVerificationFinished : emailVerificationFinished, (mask & 32768) != 0 ? copyState.verificationFinished : Boolean.TRUE, (mask & 65536) != 0 ? copyState.doNotShowVerificationAgain : doNotShowVerificationAgain);
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Combines all fields in declaration order with a multiplier of 31. A boolean adds 1231
        // for true and 1237 for false, and a null reference adds 0.
        hash += (this.isInitialized ? 1231 : 1237);
        // With the first two flags true, the running value is 1231 * 31 + 1231 = 39392. Later
        // products wrap around in int arithmetic, and that does not affect agreement with equals.
        hash = hash * 31 + (this.isPhoneNumberVerified ? 1231 : 1237);
        hash = hash * 31 + (this.isEmailAddressVerified ? 1231 : 1237);
        int result = hash;
        hash = result * 31;
        String text = this.phoneNumber;
        result = hash + (text != null ? text.hashCode() : 0);
        hash = result * 31;
        text = this.emailAddress;
        result = hash + (text != null ? text.hashCode() : 0);
        hash = result * 31;
        text = this.message;
        result = hash + (text != null ? text.hashCode() : 0);
        hash = result * 31;
        Integer id = this.messageId;
        result = hash + (id != null ? id.hashCode() : 0);
        hash = result * 31 + (this.submitButtonState ? 1231 : 1237);
        hash *= 31;
        Boolean flag = this.startPhoneNumberVerification;
        result = hash + (flag != null ? flag.hashCode() : 0);
        hash = result * 31;
        flag = this.startEmailVerification;
        result = hash + (flag != null ? flag.hashCode() : 0);
        hash = result * 31;
        flag = this.codeSent;
        result = hash + (flag != null ? flag.hashCode() : 0);
        hash = result * 31;
        Long time = this.nextResendTime;
        result = hash + (time != null ? time.hashCode() : 0);
        hash = result * 31;
        flag = this.codeResend;
        result = hash + (flag != null ? flag.hashCode() : 0);
        hash = result * 31;
        flag = this.phoneNumberVerificationFinished;
        result = hash + (flag != null ? flag.hashCode() : 0);
        hash = result * 31;
        flag = this.emailVerificationFinished;
        result = hash + (flag != null ? flag.hashCode() : 0);
        hash = result * 31;
        flag = this.verificationFinished;
        result = hash + (flag != null ? flag.hashCode() : 0);
        hash = result * 31 + (this.doNotShowVerificationAgain ? 1231 : 1237);
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        // Returns false for null or any other type. Otherwise it compares fields in declaration
        // order, and the first difference ends the check.
        if (this == other) {
            return true;
        } else if (!(other instanceof VerificationState)) {
            return false;
        } else {
            VerificationState state = (VerificationState)other;
            if (this.isInitialized != state.isInitialized) {
                return false;
            } else if (this.isPhoneNumberVerified != state.isPhoneNumberVerified) {
                return false;
            } else if (this.isEmailAddressVerified != state.isEmailAddressVerified) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, state.phoneNumber)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.emailAddress, state.emailAddress)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, state.message)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageId, state.messageId)) {
                return false;
            } else if (this.submitButtonState != state.submitButtonState) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.startPhoneNumberVerification, state.startPhoneNumberVerification)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.startEmailVerification, state.startEmailVerification)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.codeSent, state.codeSent)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nextResendTime, state.nextResendTime)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.codeResend, state.codeResend)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumberVerificationFinished, state.phoneNumberVerificationFinished)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.emailVerificationFinished, state.emailVerificationFinished)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.verificationFinished, state.verificationFinished)) {
                return false;
            } else {
                return this.doNotShowVerificationAgain == state.doNotShowVerificationAgain;
            }
        }
    }

    /**
     * Stores each argument as given, with no checks.
     */
    public VerificationState(boolean isInitialized, boolean isPhoneNumberVerified, boolean isEmailAddressVerified, String phoneNumber, String emailAddress, String message, Integer messageId, boolean submitButtonState, Boolean startPhoneNumberVerification, Boolean startEmailVerification, Boolean codeSent, Long nextResendTime, Boolean codeResend, Boolean phoneNumberVerificationFinished, Boolean emailVerificationFinished, Boolean verificationFinished, boolean doNotShowVerificationAgain) {
        super();
        this.isInitialized = isInitialized;
        this.isPhoneNumberVerified = isPhoneNumberVerified;
        this.isEmailAddressVerified = isEmailAddressVerified;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.message = message;
        this.messageId = messageId;
        this.submitButtonState = submitButtonState;
        this.startPhoneNumberVerification = startPhoneNumberVerification;
        this.startEmailVerification = startEmailVerification;
        this.codeSent = codeSent;
        this.nextResendTime = nextResendTime;
        this.codeResend = codeResend;
        this.phoneNumberVerificationFinished = phoneNumberVerificationFinished;
        this.emailVerificationFinished = emailVerificationFinished;
        this.verificationFinished = verificationFinished;
        this.doNotShowVerificationAgain = doNotShowVerificationAgain;
    }

    /**
     * Builds the default state: every boolean false except submitButtonState, which is true, and
     * every nullable field null.
     */
    public VerificationState(int flags) {
        this(false, false, false, null, null, null, null, true, null, null, null, null, null, null, null, null, false);
    }

    /**
     * Produces the same default state as the int constructor.
     */
    public VerificationState() {
        this(0);
    }
}
