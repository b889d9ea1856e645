/*
 * Protobuf-style message with three int fields, whose runtime operations are dispatched through
 * dynamicMethod by operation ordinal. A single default instance is created and registered with
 * ProtoMessage when the class loads. The parser is created lazily on the first request for it.
 */
package app.ads;

public final class AudioSettings extends ProtoMessage<AudioSettings, AudioSettingsBuilder> implements ProtoMessageOrBuilder {
    private static final AudioSettings DEFAULT_INSTANCE;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    /**
     * Volatile, so that the double-checked lazy initialization in dynamicMethod publishes a fully
     * built parser to other threads.
     */
    private static volatile ProtoParser<AudioSettings> PARSER;
    private int channelCount_;
    private int codec_;
    private int sampleRate_;

    static {
        AudioSettings audioSettings = new AudioSettings();
        DEFAULT_INSTANCE = audioSettings;
        ProtoMessage.registerDefault(AudioSettings.class, audioSettings);
    }

    public static AudioSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(ProtoMethod operation, Object arg1, Object arg2) {
        // Dispatch keys on the ordinal of ProtoMethod, so reordering that enum's constants changes
        // which branch each operation reaches; any ordinal above 6 throws.
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new AudioSettings();
            case 4:
                return new AudioSettingsBuilder(1);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unsynchronized read is the fast path, and the second read under the class
                // lock ensures that only one parser is ever stored when threads race.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (AudioSettings.class) {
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
