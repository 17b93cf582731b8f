/*
 * Holds one session's ids, index, event timestamp, data collection status, installation id and
 * authentication token, with field-wise equals, hashCode and toString. All three walk the fields
 * in constructor order.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
   public final String sessionId;
   public final String firstSessionId;
   public final int sessionIndex;
   public final long eventTimestampUs;
   public final DataCollectionStatus dataCollectionStatus;
   public final String firebaseInstallationId;
   public final String firebaseAuthenticationToken;

   /**
    * Only sessionId, firstSessionId and firebaseAuthenticationToken are null-checked.
    * dataCollectionStatus and firebaseInstallationId may arrive null, and hashCode then throws
    * because it calls hashCode on them directly.
    */
   public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
      Intrinsics.checkNotNullParameter(firebaseAuthenticationToken, "firebaseAuthenticationToken");
      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
      this.sessionIndex = sessionIndex;
      this.eventTimestampUs = eventTimestampUs;
      this.dataCollectionStatus = dataCollectionStatus;
      this.firebaseInstallationId = firebaseInstallationId;
      this.firebaseAuthenticationToken = firebaseAuthenticationToken;
   }

   /**
    * Reference and type checks come first, then the fields in order, and the first mismatch
    * returns false. Intrinsics.areEqual counts two nulls as equal, so null values in the unchecked
    * fields compare without throwing.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionInfo)) {
         return false;
      } else {
         SessionInfo that = (SessionInfo)other;
         if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstSessionId, that.firstSessionId)) {
            return false;
         } else if (this.sessionIndex != that.sessionIndex) {
            return false;
         } else if (this.eventTimestampUs != that.eventTimestampUs) {
            return false;
         } else if (!Intrinsics.areEqual(this.dataCollectionStatus, that.dataCollectionStatus)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firebaseInstallationId, that.firebaseInstallationId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.firebaseAuthenticationToken, that.firebaseAuthenticationToken);
         }
      }
   }

   /**
    * This is a 31-based polynomial in constructor order, with the long timestamp passed through
    * LongHashing.hash first. Example: a sessionId hash of 1, a firstSessionId hash of 2 and a
    * sessionIndex of 3 give (1*31 + 2)*31 + 3 = 1026 before the remaining fields; overflow wraps.
    */
   @Override
   public int hashCode() {
      return (((((this.sessionId.hashCode() * 31 + this.firstSessionId.hashCode()) * 31 + this.sessionIndex) * 31 + com.melvilia.sdk.LongHashing.hash(this.eventTimestampUs)) * 31 + this.dataCollectionStatus.hashCode()) * 31 + this.firebaseInstallationId.hashCode()) * 31 + this.firebaseAuthenticationToken.hashCode();
   }

   /**
    * The inner builder stops after the firebaseAuthenticationToken= label. The outer one appends
    * the token and the closing parenthesis, so the full token value appears in the returned
    * string.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append((new StringBuilder()).append("SessionInfo(sessionId=").append(this.sessionId).append(", firstSessionId=").append(this.firstSessionId).append(", sessionIndex=").append(this.sessionIndex).append(", eventTimestampUs=").append(this.eventTimestampUs).append(", dataCollectionStatus=").append(this.dataCollectionStatus).append(", firebaseInstallationId=").append(this.firebaseInstallationId).append(", firebaseAuthenticationToken=").toString());
      builder.append(this.firebaseAuthenticationToken);
      builder.append(')');
      return builder.toString();
   }
}
