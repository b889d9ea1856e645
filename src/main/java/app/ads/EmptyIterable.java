package app.ads;

public final class EmptyIterable extends ProtoBuilder implements MessageOrBuilder {

  // Not meant to be called; always throws.
  public EmptyIterable() {
    // The throw runs after the super call, so no instance is ever returned.
    super(null);
    throw null;
  }

  /**
   * This constructor builds on the default FormatProto instance.
   */
  public EmptyIterable(proto.BuilderMarker marker) {
    super(FormatProto.getDefaultInstance());
  }
}
