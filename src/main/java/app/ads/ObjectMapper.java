/*
 * Mapper whose kind picks the conversion. Kind 1 wraps an AdComponent, kind 2 wraps a string as a
 * SignalResult of kind 2, and any other kind above 2 wraps a NativeAd; kind 0 yields null.
 */
package app.ads;

import java.util.List;

public final class ObjectMapper implements Mapper {
    public final int kind;

    public ObjectMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                String str = (String) object;
                List names = AdFormats.NAMES;
                return null;
            }
            case 1:
                return new AdComponentHolder((AdComponent) object);
            case 2: {
                String str = (String) object;
                // A null string maps to null rather than to a SignalResult that holds null.
                if (str == null) {
                    return null;
                }
                return new SignalResult(str, 2);
            }
            default:
                return new NativeAdHolder((NativeAd) object);
        }
    }
}
