package app.ads;

public final class ArrayStub extends ProtoBuilder implements MessageOrBuilder {

  // Not meant to be called; always throws.
  public ArrayStub() {
    super(null);
    // The throw runs after the super call, so no instance is ever returned.
    throw null;
  }

  /**
   * This constructor builds on the default KeyProto instance.
   */
  public ArrayStub(androidx.emoji2.text.l_2 marker) {
    super(KeyProto.getDefaultInstance());
  }
}
