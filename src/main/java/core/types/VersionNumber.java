/*
 * Represents version 2.0.0 as a packed int. Every instance carries the same version, so all
 * instances compare equal and share one hash and one text.
 */
package core.types;

import kotlin.jvm.internal.Intrinsics;

public final class VersionNumber implements Comparable {

    public static final VersionNumber CURRENT = new VersionNumber();

    // 2.0.0 packed as (major << 16) | (minor << 8) | patch
    public final int version = 131072;

    @Override
    public final int compareTo(Object obj) {
        // The cast runs before the null check, so an argument that is not a VersionNumber throws
        // ClassCastException. The result is the difference of the two packed values.
        VersionNumber versionNumber = (VersionNumber) obj;
        Intrinsics.checkNotNullParameter(versionNumber, "other");
        return this.version - versionNumber.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        VersionNumber versionNumber = null;
        if (obj instanceof VersionNumber) {
            versionNumber = (VersionNumber) obj;
        }
        return versionNumber != null && this.version == versionNumber.version;
    }

    @Override
    public final int hashCode() {
        return this.version;
    }

    @Override
    public final String toString() {
        return "2.0.0";
    }
}
