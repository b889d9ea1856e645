/*
 * Writes a request id into an Android Bundle, choosing the alternate id when the
 * alternateRequestIdEnabled flag reads true and the default id otherwise.
 */
package app.ads;

import android.os.Bundle;

import config.FlagStore;

public final class RequestIdWriter implements BundleWriter {
  public final String alternateRequestId;

  public final String defaultRequestId;

  @Override
  public final void putRequestId(Object obj) {
    // The flag is read on every call, so a change applies to the next write.
    Flag flag = FlagDefinitions.alternateRequestIdEnabled;
    ((Bundle) obj)
        .putString(
            "request_id",
            ((Boolean) FlagStore.instance.registry.read(flag)).booleanValue()
                ? alternateRequestId
                : defaultRequestId);
  }

  public RequestIdWriter(String defaultRequestId, String alternateRequestId) {
    this.defaultRequestId = defaultRequestId;
    this.alternateRequestId = alternateRequestId;
  }
}
