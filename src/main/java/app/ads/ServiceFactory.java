/*
 * Message builder whose starting default is picked by flavor: 1 primary, 2 secondary, anything
 * else fallback.
 */
package app.ads;

public final class ServiceFactory extends ProtoBuilder implements ProtoView {
  public ServiceFactory(int flavor) {
    super(flavor == 1 ? PrimaryMessage.defaultInstance() :
            (flavor == 2 ? SecondaryMessage.defaultInstance() : FallbackMessage.defaultInstance()));
  }
}
