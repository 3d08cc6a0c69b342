package work.constraints;

import K0.r_2;

import p5.i_2;

public abstract class WorkerTags {
    static {
        // The tag is computed once when the class loads and is never reassigned.
        String f = r_2.f("ConstraintTrkngWrkr");
        i_2.d(f, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = f;
    }

    public static final String TAG;
}
