/*
 * Holds one constant that names the attestation API as a shared string.
 */
package safetynet;

public final class AttestationApi {
    public static final String API = "SafetyNet.API";
}
