/*
 * Produces the advertising ID as a pending result for use as a QuerySignalSource. When the
 * AD_ID_IN_QUERY flag is off it returns an already failed result. Otherwise a background AdIdTask
 * fills a settable result, AdIdTransform maps it on the executor, the wait is bounded by
 * AD_ID_TIMEOUT_MILLIS on the scheduler, and AdIdFallback handles any Throwable, including that
 * timeout.
 */
package app.ads;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdQueryFetcher implements QuerySignalSource {
    public final AdIdProvider adIdProvider;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final boolean useAdIdQuery;
    public final boolean useTimeout;


    @Override
    public final future.PendingResult fetchAdId() {
        if (!((Boolean) client.ConfigRegistry.instance.values.get(Flags.AD_ID_IN_QUERY)).booleanValue()) {
            return new FailedResult(new Exception("Did not ad Ad ID into query param."));
        }
        // Throws NullPointerException before any task starts if no provider was given.
        Objects.requireNonNull(adIdProvider);
        SettableResult adIdResult = new SettableResult();
        device.DeviceUtils deviceUtils = client.ClientServices.instance.deviceUtils;
        // When this check fails, nothing sets adIdResult, so the chain can only finish through the
        // timeout and then AdIdFallback.
        if (device.DeviceUtils.isSupported(context)) {
            ((BackgroundExecutor) AdExecutors.background).delegate.execute(new AdIdTask(context, adIdResult));
        }
        future.PendingResult adIdFuture = ResultFutures.transform(
                ChainedResult.from(adIdResult),
                new AdIdTransform(this, 1),
                executor
        );
        long timeoutMs = (Long) client.ConfigRegistry.instance.values.get(Flags.AD_ID_TIMEOUT_MILLIS);
        return ResultFutures.catching(
                (ChainedResult) ResultFutures.withTimeout(adIdFuture, timeoutMs, TimeUnit.MILLISECONDS, scheduler),
                Throwable.class,
                new AdIdFallback(this, 1),
                executor
        );
    }

    public AdIdQueryFetcher(AdIdProvider adIdProvider, Context context, ScheduledExecutorService scheduler, Executor executor, int timeoutMs, boolean useAdIdQuery, boolean useTimeout) {
        this.adIdProvider = adIdProvider;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
        this.useAdIdQuery = useAdIdQuery;
        this.useTimeout = useTimeout;
    }

    /**
     * Always 40; no field or flag changes it.
     */
    @Override
    public final int getTimeoutSeconds() {
        return 40;
    }
}
