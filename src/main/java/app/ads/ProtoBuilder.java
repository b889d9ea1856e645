/*
 * Builder for BuiltMessage that starts from that message's shared default instance; the
 * constructor argument is ignored.
 */
package app.ads;

public final class ProtoBuilder extends ProtoBuilderBase<BuiltMessage, ProtoBuilder> implements ProtoMessageOrBuilder {
    public ProtoBuilder(core.BuilderMarker extensionRegistryLite) {
        super(BuiltMessage.getDefaultInstance());
    }
}
