package taldezo;

import com.onesignal.inAppMessages.internal.b_2;

import g5.d_2;

/**
 * Suspend-style storage for in-app messages; each method takes a continuation and returns its
 * result as Object.
 */
public interface InAppMessageRepository {
    Object cleanCachedTaldeZo(d_2 continuation);

    Object listTaldeZo(d_2 continuation);

    Object saveInAppMessage(b_2 message, d_2 continuation);
}
