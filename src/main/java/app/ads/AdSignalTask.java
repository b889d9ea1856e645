/*
 * Signal source that, when run, submits a SignalCallable holding this task and the constant 2 to
 * the injected executor and returns its pending result; the context, request config and version
 * info stay as public fields on the task.
 */
package app.ads;

import android.content.Context;

import futures.PendingResult;
import info.VersionInfo;

public final class AdSignalTask implements SignalSource {

  public final Context context;

  public final ListeningExecutor adRequestHelper;

  public final RequestConfig adRequestConfig;

  public final VersionInfo adSignals;

  public AdSignalTask(
      Context context,
      ListeningExecutor adRequestHelper,
      RequestConfig adRequestConfig,
      VersionInfo adSignals) {
    this.context = context;
    this.adRequestHelper = adRequestHelper;
    this.adRequestConfig = adRequestConfig;
    this.adSignals = adSignals;
  }

  @Override
  public final int getTaskId() {
    return 53;
  }

  @Override
  public final PendingResult run() {
    return adRequestHelper.submit(
        new SignalCallable(
            this, 2));
  }
}
