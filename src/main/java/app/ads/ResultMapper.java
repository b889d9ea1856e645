/*
 * Maps by kind. Kind 0 turns a Throwable into the fixed string "failure_click_attok"; any other
 * kind wraps a List in a ListResult.
 */
package app.ads;

import java.util.List;

public final class ResultMapper implements Mapper {
    public final int kind;

    public ResultMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        if (kind == 0) {
            final Throwable t = (Throwable)o;

            return "failure_click_attok";
        }
        return new ListResult((List)o);
    }
}
