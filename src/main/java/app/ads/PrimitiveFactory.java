package app.ads;

import java.security.GeneralSecurityException;

/**
 * A factory that creates objects from key data.
 */
public interface PrimitiveFactory {

  /** Creates an object for the given {@code keyData}. */
  Object create(KeyMaterial keyData)
      throws GeneralSecurityException;

  /**
   * The type of object that create returns.
   */
  Class getPrimitiveClass();

  /**
   * The class that implements it.
   */
  Class getImplementationClass();
}
