/*
 * Contract that yields an integer priority for a given object.
 */
package app.ads;

public interface Prioritized {
    int getPriority(Object obj);
}
