/*
 * StreamCipherBase subclass whose newCipher returns a KeyedStreamCipher built from the given key
 * and tag size.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/** Creates {@link KeyedStreamCipher} instances. */
public final class CryptoKeyCreator extends StreamCipherBase {

  public CryptoKeyCreator(byte[] key) throws GeneralSecurityException {
    super(key);
  }

  @Override
  public StreamCipher newCipher(byte[] key, int tagSize)
      throws InvalidKeyException {
    return new KeyedStreamCipher(key, tagSize);
  }
}
