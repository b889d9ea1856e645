package app.ads;

import support.SharedInstances;

public final class Placeholder extends MessageBuilder implements MessageOrBuilder {
    public Placeholder() {
        super(rejectConstruction());
    }

    /**
     * The config argument is ignored, and the builder always starts from PlaceholderMessage's
     * default instance.
     */
    public Placeholder(SharedInstances config) {
        super(PlaceholderMessage.getDefaultInstance());
    }

    // The no-argument constructor is not usable; it always fails with a NullPointerException.
    private static <T> T rejectConstruction() {
        throw null;
    }
}
