/*
 * A signal source with task id 57 that submits common.SignalCallable(this, 1) to its executor and
 * returns the future. The callable receives this task, including its Context.
 */
package app.ads;

import android.content.Context;

public final class SignalTask implements SignalSource {

    public final FutureExecutor executor;

    public final Context context;

    public SignalTask(FutureExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final int getTaskId() {
        return 57;
    }

    @Override
    public final async.PendingFuture run() {
        return this.executor.submit(new common.SignalCallable(this, 1));
    }
}
