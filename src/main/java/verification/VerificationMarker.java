/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package verification;

public interface VerificationMarker {}
