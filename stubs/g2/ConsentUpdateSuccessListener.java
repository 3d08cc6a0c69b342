// Stand-in for the consent SDK's listener of a successful consent update.
package g2;

public interface ConsentUpdateSuccessListener {

    /** The update succeeded; the error is null when no form was needed. */
    void handleConsentResult(I0.b_2 error);
}
