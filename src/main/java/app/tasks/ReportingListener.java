/*
 * Forwards result callbacks to the owning session's metrics, turning each start timestamp into
 * elapsed milliseconds; for example, a start of 5000 with a current time of 5300 logs 300.
 * Failures pass only the exception message.
 */
package app.tasks;

import impl.ResultListener;

public final class ReportingListener implements ResultListener {
    public final CallSession owner;

    public ReportingListener(CallSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int code, long startMillis) {
        owner.metrics.logSuccess(code, System.currentTimeMillis() - startMillis);
    }

    @Override
    public final void onFailure(int code, long startMillis, String exceptionMessage) {
        owner.metrics.logFailure(code, System.currentTimeMillis() - startMillis, null, null, null, exceptionMessage);
    }
}
