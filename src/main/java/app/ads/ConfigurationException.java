/*
 * Checked exception carrying a message, optionally with the underlying cause.
 */
package app.ads;

public class ConfigurationException extends Exception {
  public ConfigurationException(String errorMsg) {
    super(errorMsg);
  }

  public ConfigurationException(String errorMsg, Throwable cause) {
    super(errorMsg, cause);
  }
}
