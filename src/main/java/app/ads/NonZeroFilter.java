/*
 * A singleton filter that accepts a number only when CodeTable.lookup returns a nonzero value for
 * it.
 */
package app.ads;

public final class NonZeroFilter implements CodeFilter {

    public static final CodeFilter INSTANCE = new NonZeroFilter();

    @Override
    public final boolean test(int number) {
        return support.CodeTable.lookup(number) != 0;
    }
}
