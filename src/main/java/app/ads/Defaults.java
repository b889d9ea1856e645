package app.ads;

public final class Defaults
{
    public static final Config DEFAULT_CONFIG;
    
    static {
        // Reading the shared registry initializes it before the default config is built.
        SharedRegistry registry = SharedRegistry.DEFAULT;
        DEFAULT_CONFIG = new Config();
    }
}
