/*
 * Accepts only the values 0 through 3, so 3 passes while 4 or -1 fail; INSTANCE is a shared
 * stateless instance.
 */
package app.ads;

public final class SmallRangeFilter implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new SmallRangeFilter();

    @Override
    public final boolean isValid(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }
}
