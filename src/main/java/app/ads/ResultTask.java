/*
 * A signal source with task id 41 that runs the stored key through SwitchFunction(1) on the
 * executor and hands failures to ErrorHandler(this, 1).
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ResultTask implements SignalSource {

    public final Executor executor;

    public final String key;

    public ResultTask(final Executor executor, final String key) {
        this.executor = executor;
        this.key = key;
    }

    @Override
    public final int getTaskId() {
        return 41;
    }

    @Override
    public final async.PendingFuture run() {
        // Passing Throwable.class makes catching cover Errors as well as Exceptions from the
        // transform.
        return FutureUtils.catching(FutureUtils.transform(FutureUtils.immediate(this.key), new functions.SwitchFunction(1), this.executor), Throwable.class, new ErrorHandler(this, 1), this.executor);
    }
}
