// Stand-in for the consent SDK's listener of a failed consent update.
package g2;

public interface ConsentUpdateFailureListener {

    void onConsentUpdateFailed(I0.b_2 error);
}
