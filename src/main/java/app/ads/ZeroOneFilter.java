/*
 * Accepts only the integers 0 and 1, through one shared field-free INSTANCE.
 */
package app.ads;

public final class ZeroOneFilter implements IntValidator {
    public static final IntValidator INSTANCE = new ZeroOneFilter();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1;
    }
}
