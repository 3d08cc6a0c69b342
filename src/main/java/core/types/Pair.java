/*
 * Holds two values as one serializable value, and either value may be null. Equality, hashing and
 * text are all built from both fields.
 */
package core.types;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {

    public final A first;

    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean firstEqual;
        boolean secondEqual;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        // The raw cast ignores type arguments, so pairs with equal contents are equal whatever
        // their declared types.
        Pair pair = (Pair) obj;
        Object otherFirst = pair.first;
        A ownFirst = this.first;
        if (ownFirst == null) {
            firstEqual = otherFirst == null;
        } else {
            firstEqual = ownFirst.equals(otherFirst);
        }
        if (!firstEqual) {
            return false;
        }
        B ownSecond = this.second;
        Object otherSecond = pair.second;
        if (ownSecond == null) {
            secondEqual = otherSecond == null;
        } else {
            secondEqual = ownSecond.equals(otherSecond);
        }
        if (!secondEqual) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A ownFirst = this.first;
        int secondHash = 0;
        // A null field counts as hash 0. For example, hashes 2 and 5 give 2*31+5 = 67, and (null,
        // null) gives 0.
        int hashCode = (ownFirst == null ? 0 : ownFirst.hashCode()) * 31;
        B ownSecond = this.second;
        if (ownSecond != null) {
            secondHash = ownSecond.hashCode();
        }
        return hashCode + secondHash;
    }

    @Override
    public final String toString() {
        // Prints as (first, second), with a null field shown as null.
        return "(" + this.first + ", " + this.second + ')';
    }
}
