package app.ads;

import java.nio.charset.Charset;

// Holds a zero constant and looks up the UTF-8 charset when the class loads.
public final class CharsetConfig {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // The lookup result is discarded; it only makes class loading fail if UTF-8 is
        // unsupported.
        Charset.forName("UTF-8");
    }
}
