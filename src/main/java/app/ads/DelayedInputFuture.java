package app.ads;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Future bound to a wrapped input future and a scheduled task; both are released once it completes.
public final class DelayedInputFuture extends SettableTaskFuture {
    // The wrapped input future.
    public futures.AsyncResult inputFuture;
    // Handle for the scheduled delay task, canceled on cleanup.
    public ScheduledFuture delayTask;

    /**
     * A null input future is rejected immediately; the delay task may stay null until it is
     * assigned.
     */
    public DelayedInputFuture(futures.AsyncResult inputFuture) {
        Objects.requireNonNull(inputFuture);
        this.inputFuture = inputFuture;
    }

    @Override

    public final String describe() {
        futures.AsyncResult inputFuture = this.inputFuture;
        ScheduledFuture delayTask = this.delayTask;
        // Returns null once afterDone has cleared the input future.
        String description = null;
        if (inputFuture != null) {
            description = androidx.appcompat.widget.c0_2.d("inputFuture=[", inputFuture.toString(), "]");
            if (delayTask != null) {
                long delay = delayTask.getDelay(TimeUnit.MILLISECONDS);
                // A delay that has already elapsed (zero or negative) is left out of the
                // description.
                if (delay > 0) {
                    description = description + ", remaining delay=[" + delay + " ms]";
                }
            }
        }
        return description;
    }

    @Override

    public final void afterDone() {
        // Cancellation of this future is passed on to the input before the references are dropped.
        propagateCancellation(inputFuture);
        Future delayTask = this.delayTask;
        if (delayTask != null) {
            // Passing false means a delay task that is already running is not interrupted.
            delayTask.cancel(false);
        }
        // Clearing both fields releases them for garbage collection once this future is done.
        inputFuture = null;
        this.delayTask = null;
    }
}
