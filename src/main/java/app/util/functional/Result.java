/*
 * Encodes a failed outcome by wrapping its exception in Failure. exceptionOrNull tells outcomes
 * apart by type alone, so any other object, null included, counts as a success and gives null.
 */
package app.util.functional;

import java.io.Serializable;

import common.Checks;

/**
 * Outcome of an operation; a failed outcome is held as a {@link Failure} wrapping its exception.
 */
public final class Result<T> implements Serializable {
    public static final Throwable exceptionOrNull(Object value) {
        return (value instanceof Failure) ? ((Failure) value).exception : (Throwable)null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            // Two failures are equal when their exceptions are equal under Checks.areEqual, so
            // equality follows the wrapped exception, not the wrapper's identity.
            return other instanceof Failure && Checks.areEqual(exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ')';
        }
    }
}
