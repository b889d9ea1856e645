/*
 * A signal source with task id 27 that submits TaskCallable(this, 3) to its executor and returns
 * the future. It passes itself, which gives the callable access to the stored entries.
 */
package app.ads;

import android.content.Context;

import java.util.Set;

public final class SignalSetTask implements SignalSource {

    public final FutureExecutor executor;

    public final Set entries;

    public SignalSetTask(FutureExecutor executor, Context context, Set entries) {
        this.executor = executor;
        this.entries = entries;
    }

    @Override
    public final int getTaskId() {
        return 27;
    }

    @Override
    public final async.PendingFuture run() {
        return this.executor.submit(new TaskCallable(this, 3));
    }
}
