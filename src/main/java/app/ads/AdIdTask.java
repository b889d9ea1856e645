/*
 * Signal source that, when run, submits an AdIdCallable holding this task and the constant 4 to
 * the injected executor and returns the resulting pending result.
 */
package app.ads;

import android.content.Context;

import futures.PendingResult;

public final class AdIdTask implements SignalSource {
  public final Context context;

  public  final  ListeningExecutor adRequestHelper;

  public AdIdTask(ListeningExecutor adRequestHelper, Context context) {
    this.adRequestHelper = adRequestHelper;
    this.context = context;
  }

  @Override
  public final int getTaskId() {
    return 37;
  }

  @Override
  public final PendingResult run() {
    AdIdCallable adVendorIDTs =
            new AdIdCallable(
                    this, 4);
    return adRequestHelper.submit(adVendorIDTs);
  }
}
