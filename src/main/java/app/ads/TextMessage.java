/*
 * Protobuf-style message with one string field, empty by default, whose runtime operations are
 * dispatched through dynamicMethod by the ordinal of ProtoMethod. Its single default instance is
 * built and registered with ProtoMessage during class loading.
 */
package app.ads;

public final class TextMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final TextMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private String text_ = "";

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        ProtoMessage.registerDefault(TextMessage.class, textMessage);
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(ProtoMethod operation, Object arg1, Object arg2) {
        // Ordinals 0 through 6 are handled: ordinal 4 returns a new TextMessageBuilder, and any
        // other value throws UnsupportedOperationException.
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new TextMessage();
            case 4:
                return new TextMessageBuilder(1);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking on the class, and the
                // volatile PARSER field lets other threads see the stored parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (TextMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
