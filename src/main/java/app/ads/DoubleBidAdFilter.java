/*
 * Ad source that accepts a response only when the request targeting has a bid response and the
 * delegate BidFilter accepts too. An accepted load runs as a DblLoadTask on the ad executor. When
 * DBL_LOGGING is on, each check records has_dbl and crdb as "1" or "0" in the event log params.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;

import client.ClientServices;
import concurrent.PendingResult;

/**
 * Accepts a response only when a DBL bid response is present and the delegate accepts it.
 */
public final class DoubleBidAdFilter implements AdSource {
    public final AdComponents adSettings;
    public final BidFilter delegate;
    public final SignalCollector signals;

    public final ScheduledExecutorService scheduler;
    public final AdExecutor executor;
    public final EventLog eventLog;

    public DoubleBidAdFilter(
            AdComponents adSettings,
            BidFilter delegate,
            SignalCollector signals,
            ScheduledExecutorService scheduler,
            AdExecutor executor,
            EventLog eventLog) {
        this.adSettings = adSettings;
        this.delegate = delegate;
        this.signals = signals;
        this.scheduler = scheduler;
        this.executor = executor;
        this.eventLog = eventLog;
    }

    @Override
    public PendingResult load(RequestSession session, AdResponseData return_data) {
        DblLoadTask task = new DblLoadTask(this, session, return_data);
        // No timeout is applied here; AdLoadScheduler bounds the returned result.
        return executor.submit(task);
    }

    @Override
    public boolean canLoad(RequestSession session, AdResponseData return_data) {
        RequestTargeting targeting = (RequestTargeting) session.request.targeting;
        BidResponse dblResult = targeting.getBidResponse();

        // The delegate is asked even when there is no bid response, so its answer can be logged.
        // For example, no bid response and a delegate result of true log has_dbl=0 and crdb=1, and
        // canLoad returns false.
        boolean delegateResult = delegate.canHandle(session, return_data);

        if (((Boolean) ClientServices.instance.flags.get(AdFlags.DBL_LOGGING)).booleanValue()) {
            this.eventLog.params.put("has_dbl", dblResult != null ? "1" : "0");
            this.eventLog.params.put("crdb", true == delegateResult ? "1" : "0");
        }

        return dblResult != null && delegateResult;
    }
}
