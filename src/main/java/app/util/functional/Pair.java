package app.util.functional;

import java.io.Serializable;

import common.Checks;

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Pair exhibits value semantics, i.e. two pairs are equal if both components are equal.
 *
 * @param <A> type of the first value.
 * @param <B> type of the second value.
 */
public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, and type arguments are not checked, so pairs declared with
        // different types can still be equal.
        if (!(other instanceof Pair)) return false;

        Pair<?, ?> pair = (Pair<?, ?>) other;

        if (!Checks.areEqual(first, pair.first)) return false;
        return Checks.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        // A null component hashes as 0. For Pair(1, 2) the hash is 31 * 1 + 2 = 33, and equal
        // pairs always give equal hashes.
        int result = (first == null) ? 0 : first.hashCode();
        result = 31 * result + (second == null ? 0 : second.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
