/*
 * Declares TaldeZo message storage, where each method takes a Kotlin Continuation and returns
 * Object, as suspending functions do.
 */
package taldezo;

import com.onesignal.inAppMessages.internal.b_2;

import kotlin.coroutines.Continuation;

public interface InAppMessageRepository {
    Object cleanCachedTaldeZo(Continuation continuation);

    Object listTaldeZo(Continuation continuation);

    Object saveInAppMessage(b_2 message, Continuation continuation);
}
