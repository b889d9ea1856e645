/*
 * A signal source with task id 50 whose run always yields a future of null. It returns an
 * already-completed null future when the task is disabled, or when the skip flag is set and the
 * task repeats. Otherwise it transforms a null through SignalFunction(2) on the executor under a
 * flag-set timeout, and hands Exception failures to FallbackHandler.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements SignalSource {

    public final SignalSettings source;

    public final boolean enabled;

    public final boolean repeat;

    public final FutureExecutor executor;

    public final ScheduledExecutorService scheduler;

    public DelayedTask(final SignalSettings source, final boolean enabled, final boolean repeat, final FutureExecutor executor, final ScheduledExecutorService scheduler) {
        this.source = source;
        this.enabled = enabled;
        this.repeat = repeat;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    @Override
    public final int getTaskId() {
        return 50;
    }

    @Override
    public final async.PendingFuture run() {
        final FlagDefinition skipFlag = FlagRegistry.SKIP_DELAYED_TASK;
        // Both conditions must hold to skip, so a non-repeating task still runs when the flag is
        // set.
        if ((Boolean) settings.FlagStore.INSTANCE.values.read(skipFlag) && this.repeat) {
            return FutureUtils.immediate(null);
        }
        if (!this.enabled) {
            return FutureUtils.immediate(null);
        }
        // The timeout comes from DelayFlags.TIMEOUT_MILLIS, in milliseconds, and runs on
        // scheduler. Failures of the timed future that are Exceptions go to FallbackHandler(this,
        // 2) on the same executor.
        return FutureUtils.recover(FutureUtils.withTimeout(FutureUtils.transform(FutureUtils.immediate(null), new SignalFunction(2), this.executor), (Long) DelayFlags.TIMEOUT_MILLIS.get(), TimeUnit.MILLISECONDS, this.scheduler), Exception.class, new FallbackHandler(this, 2), this.executor);
    }
}
