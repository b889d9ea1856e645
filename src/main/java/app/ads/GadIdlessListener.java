/*
 * Stores the gad_idless value from an ads event map in the runtime settings and enables idless
 * mode for the context when it is true.
 */
package app.ads;

import android.content.Context;

import core.Engine;
import util.IdlessMode;
import util.Settings;

import java.util.Map;

public final class GadIdlessListener implements AdEventHandler {
  public final Settings sharedPreferences;
  public final Context context;

  public GadIdlessListener(Context context) {
    this.sharedPreferences  = Engine.instance.runtime.settings();
    this.context = context;
  }

  @Override
  public final void onAdsEvent(final Map map) {
    if (map.isEmpty()) {
      return;
    }

    // No key, no change. Any value other than "true" (case ignored) is stored as false; nothing
    // here turns idless mode off.
    final String idlessSignal = (String) map.get("gad_idless");
    if (idlessSignal != null) {
      boolean idless = Boolean.parseBoolean(idlessSignal);
      sharedPreferences.setIdless(idless);
      if (idless) {
        IdlessMode.enable(this.context);
      }
    }
  }
}
