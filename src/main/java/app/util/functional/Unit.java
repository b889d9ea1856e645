package app.util.functional;

/**
 * Shared placeholder value for results that carry no meaningful value.
 */
public final class Unit {
    /**
     * Shared instance used wherever a result carries no value.
     */
    public static final Unit instance = new Unit();

    @Override
    public String toString() {
        // Every instance prints the same fixed text.
        return "kotlin.Unit";
    }
}
