/*
 * Yields a value chosen by kind: 0 a static string that must be non-null, 1 a static value, 2
 * null, and any other kind a new hv0(11, 12, 1007).
 */
package app.ads;

import java.util.Objects;

public final class ValueProvider
implements ng2 {
    public final int kind;
    
    public ValueProvider(final int i) { kind=i; }
    
    @Override
    public final Object b() {switch(kind){
        case 0: {
            final String value=e3.s_2.f.c;
            Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
            return value;
        }
        case 1: return d3.t_2.C.y;
        case 2: return null;
    }
        return new hv0(11,12,1007);
    }
}
