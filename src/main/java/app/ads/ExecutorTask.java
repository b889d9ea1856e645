/*
 * Runnable that, when run, wraps its host, start index and count into an IndexedTask and submits
 * it to the host's executor, so the indexed work happens on that executor rather than inside run.
 */
package app.ads;

import java.util.Objects;

public final class ExecutorTask implements Runnable {
    public final ExecutionHost target;
    public final int startIndex;
    public final int count;

    public ExecutorTask(ExecutionHost target, int startIndex, int count) {
        this.target = target;
        this.startIndex = startIndex;
        this.count = count;
    }

    @Override
    public final void run() {
        ExecutionHost host = this.target;
        int start = this.startIndex;
        int total = this.count;
        // A null target fails here with NullPointerException before any task is built.
        Objects.requireNonNull(host);
        IndexedTask task = new IndexedTask(host, start, total);
        host.executor.execute(task);
    }
}
