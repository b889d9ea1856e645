/*
 * Yields, on each b() call, a new nc1 built from the static f70.a, which must be non-null, and the
 * delegate's result cast to lx0.
 */
package app.ads;

import java.util.Objects;

public final class ComposedProvider
implements ng2 {
    public final wg2 delegate;
    
    public ComposedProvider(final wg2 source) { delegate=source; }
    
    @Override
    public final Object b() {
        final ay1 value=f70.a;
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return new nc1(
            value,
            (lx0)delegate.b()
        ); }
}
