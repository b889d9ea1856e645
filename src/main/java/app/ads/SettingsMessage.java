/*
 * Message type whose behaviour is reached through dispatch, which returns a value for each
 * MessageOperation ordinal. A single default instance is registered with BaseMessage when the
 * class loads.
 */
package app.ads;

public final class SettingsMessage extends BaseMessage implements MessageView {
    /**
     * Volatile so that the double-checked creation in dispatch publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser parserCache;
    private static final SettingsMessage defaultInstance = new SettingsMessage();
    private int bitField0_;
    private long longValue_;
    private String value_ = "";

    static {
        // Static initializers run in textual order, so defaultInstance is already set when it is
        // registered here.
        BaseMessage.registerDefault(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(MessageOperation operation, Object arg, Object arg2) {
        // Ordinal 0 answers byte 1, 1 answers null, 2 schema info over the default instance, 3 a
        // fresh message, 4 a builder, 5 the default instance and 6 the shared parser; any other
        // ordinal throws.
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(2);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser parser = parserCache;
                if (parser == null) {
                    // The second check under the class lock keeps two threads from each creating a
                    // parser.
                    synchronized (SettingsMessage.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new DefaultParser();
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }
}
