/*
 * A singleton filter that accepts only sizes 0 through 3, so negative values and values of 4 or
 * more are rejected.
 */
package app.ads;

public final class SmallCodeFilter implements CodeFilter {

    public static final CodeFilter INSTANCE = new SmallCodeFilter();

    @Override
    public final boolean test(int size) {
        return size == 0 || size == 1 || size == 2 || size == 3;
    }
}
