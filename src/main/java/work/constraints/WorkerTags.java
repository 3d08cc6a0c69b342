/*
 * Computes TAG once, at class initialisation, from r_2.f; the Kotlin null check throws if that
 * call returns null.
 */
package work.constraints;

import K0.r_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkerTags {
    static {
        String f = r_2.f("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(f, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = f;
    }

    public static final String TAG;
}
