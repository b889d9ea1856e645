/*
 * Creates and starts a ClientTask for a CallSession on the running thread, passing the session's
 * context, its prepared source, the flag and its options. A NullPointerException during creation
 * or start is logged under code 2027, with the milliseconds spent since the attempt began.
 */
package app.tasks;

import impl.ClientTask;

import java.util.Objects;

public final class MeasuredCallTask implements Runnable {
    public final CallSession owner;
    public final boolean flag;

    public MeasuredCallTask(CallSession owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        CallSession session = owner;
        boolean enabled = flag;
        Objects.requireNonNull(session);
        long currentTimeMillis = System.currentTimeMillis();
        try {
            ClientTask.create(session.clientParams.context, CallSession.prepare(session.source), enabled, session.options).start();
        } catch (NullPointerException e) {
            session.metrics.logError(2027, System.currentTimeMillis() - currentTimeMillis, e);
        }
    }
}
