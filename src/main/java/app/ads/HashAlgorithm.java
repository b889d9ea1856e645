package app.ads;

/** Supported hashing algorithms. */
public final class HashAlgorithm {

  /** SHA1 (abbreviated from Secure Hash Algorithm 1). */
  public static final HashAlgorithm SHA1 = new HashAlgorithm("SHA1");

  /** SHA224 (abbreviated from Secure Hash Algorithm 224). */
  public static final HashAlgorithm SHA224 = new HashAlgorithm("SHA224");

  /** SHA256 (abbreviated from Secure Hash Algorithm 256). */
  public static final HashAlgorithm SHA256 = new HashAlgorithm("SHA256");

  /** SHA384 (abbreviated from Secure Hash Algorithm 384). */
  public static final HashAlgorithm SHA384 = new HashAlgorithm("SHA384");

  /** SHA512 (abbreviated from Secure Hash Algorithm 512). */
  public static final HashAlgorithm SHA512 = new HashAlgorithm("SHA512");

  public final String name;

  /**
   * The name is also what toString returns.
   */
  public HashAlgorithm(String algorithmName) {
    this.name = algorithmName;
  }

  @Override
  public String toString() {
    return name;
  }
}
